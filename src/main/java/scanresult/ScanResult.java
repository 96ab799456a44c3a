package scanresult;

import android.net.Uri;
import android.os.Parcelable;

import java.util.List;

/**
 * 文档扫描结果
 */
public abstract class ScanResult implements Parcelable {

    /** 返回所有扫描页面 */
    public abstract List<Page> getPages();

    /** 返回扫描文档生成的 PDF 结果 */
    public abstract Pdf getPdf();

    /** 扫描结果中的单个页面 */
    abstract static public class Page implements Parcelable {

        /** 返回 页面扫描的图像 URI */
        public abstract Uri getImageUri();
    }

    /** 表示以 PDF 为扫描结果 */
    abstract static public class Pdf implements Parcelable {

        /** 返回 PDF 文件的 URI */
        public abstract Uri getUri();

        /** 返回 PDF 页面总数 */
        public abstract int getPageCount();
    }
}
