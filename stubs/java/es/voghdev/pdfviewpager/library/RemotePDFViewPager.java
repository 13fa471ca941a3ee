/* Stand-in for the PdfViewPager library (es.voghdev.pdfviewpager, not served by Maven Central): only what this app calls. */
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.support.v4.view.ViewPager;

import java.io.File;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.remote.DownloadFileUrlConnectionImpl;
import es.voghdev.pdfviewpager.library.util.FileUtil;

/**
 * Downloads the PDF at url into the cache folder (named as the url's last segment) and tells the
 * listener; the caller then sets a PDFPagerAdapter on that file name.
 */
public class RemotePDFViewPager extends ViewPager {

    public RemotePDFViewPager(Context context, String url, DownloadFile.Listener listener) {
        super(context);
        String destination = new File(context.getCacheDir(), FileUtil.extractFileNameFromURL(url)).getAbsolutePath();
        new DownloadFileUrlConnectionImpl(listener).download(url, destination);
    }
}
