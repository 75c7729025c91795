// Stands in for the app's own hidden-string accessor g.a.a.a.a(long). It decodes nothing: it returns the value
// that the settings file hidden-strings.properties (in stubs/; read from the classpath, else from the file
// stubs/hidden-strings.properties) gives for the id, else an empty string. The system property hidden.<id>
// overrides the file, so a test or the start command can point the app at a port.
package g.a.a;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

public final class a {
    private static Properties settings;

    private a() {
    }

    public static String a(long id) {
        String override = System.getProperty("hidden." + id);
        return override != null ? override : settings().getProperty(Long.toString(id), "");
    }

    private static synchronized Properties settings() {
        if (settings == null) {
            Properties loaded = new Properties();
            try (InputStream in = a.class.getResourceAsStream("/hidden-strings.properties")) {
                if (in != null) {
                    loaded.load(in);
                } else {
                    Path file = Paths.get("stubs", "hidden-strings.properties");
                    if (Files.isRegularFile(file)) {
                        try (InputStream fileIn = Files.newInputStream(file)) {
                            loaded.load(fileIn);
                        }
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("cannot read hidden-strings.properties", e);
            }
            settings = loaded;
        }
        return settings;
    }
}
