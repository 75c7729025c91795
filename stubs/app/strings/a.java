// Stands in for the app's own hidden-string accessor app.strings.a.a(long). It decodes nothing: like g.a.a.a it
// returns the value that stubs/hidden-strings.properties gives for the id (the system property hidden.<id>
// overrides it), else an empty string.
package app.strings;

public final class a {
    private a() {
    }

    public static String a(long id) {
        return g.a.a.a.a(id);
    }
}
