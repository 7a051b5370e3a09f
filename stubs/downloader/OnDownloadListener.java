// Stand-in for the download library's completion listener, so the app runs under Robolectric; not the real library.
package downloader;

public interface OnDownloadListener {
    /** The download finished. */
    void onDownloadComplete();

    /** The download failed. */
    void onError();
}
