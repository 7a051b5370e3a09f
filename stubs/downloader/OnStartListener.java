// Stand-in for the download library's start listener, so the app runs under Robolectric; not the real library.
package downloader;

public interface OnStartListener {
}
