/* Stand-in for the PdfViewPager library (es.voghdev.pdfviewpager, not served by Maven Central): only what this app calls. */
package es.voghdev.pdfviewpager.library.remote;

/** Downloads a file; the Listener hears progress and the outcome on the main thread. */
public interface DownloadFile {

    void download(String url, String destinationPath);

    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
