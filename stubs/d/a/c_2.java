// Stand-in for PRDownloader 0.6.0 OnDownloadListener (minified `d.a.c_2`; not served).
package d.a;

public interface c_2 {
    /** onDownloadComplete */
    void b();

    /** onError */
    void a(a error);
}
