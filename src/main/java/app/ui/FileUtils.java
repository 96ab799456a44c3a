/*
 * Copies file data between files, streams and content URIs, using fixed-size buffers. zipFile
 * wraps one file as the single entry of a new zip archive. copyFile streams a file into an output
 * stream the caller supplies. saveUriToFile copies what a content URI points to into a local file
 * named from a base name and a MIME type, and returns null on failure.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.jvm.internal.Intrinsics;

public final class FileUtils {

    /**
     * The entry is named after the source file's name alone, so no folder path is stored. Any
     * existing file at destZipFile is overwritten.
     */
    public static void zipFile(File sourceFile, String destZipFile) throws FileNotFoundException, IOException {
        Intrinsics.checkNotNullParameter(destZipFile, "destZipFile");
        byte buffer[] = new byte[4096];
        ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(destZipFile));
        ZipEntry ze = new ZipEntry(sourceFile.getName());
        zos.putNextEntry(ze);
        InputStream in = new BufferedInputStream(new FileInputStream(sourceFile));
        int len;
        do{
            len = in.read(buffer);
            if(len ==-1) break;
            zos.write(buffer, 0, len);
        } while (true);
        zos.closeEntry();
        zos.flush();
        zos.close();
    }

    /**
     * dest is closed when copying ends, so the caller must not write to it afterwards.
     */
    public static void copyFile(File sourceFile, FileOutputStream dest) throws FileNotFoundException, IOException {
        FileOutputStream dos = dest;
        byte buffer[] = new byte[4096];
        InputStream in = new BufferedInputStream(new FileInputStream(sourceFile));
        int len;
        do{
            len = in.read(buffer);
            if(len ==-1) break;
            dos.write(buffer, 0, len);
        } while (true);
        dos.close();
    }

    public static File saveUriToFile(Context mContext, Uri fileUri, String fileName, String mimeType) throws IOException {
        FileOutputStream fos = null;
        File f = null;
        try {
            InputStream inputStream = mContext.getContentResolver().openInputStream(fileUri);

            String fileExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            byte[] buffer = new byte[1024];
            int bytesRead = 0;

            // The extension comes from MimeTypeMap; for example, base /data/odo with image/png
            // gives /data/odo.png. Any existing file at that path is deleted and recreated empty.
            f = new File(fileName + "." + fileExtension);
            if (f.exists())
                f.delete();
            f.createNewFile();
            fos = new FileOutputStream(f);
            // bytesRead starts at 0, so the first pass writes nothing and then reads. Each later
            // pass writes the previous read, and a read of -1 ends the loop before any write.
            while (bytesRead != -1) {
                fos.write(buffer, 0, bytesRead);  // write
                // If the resolver returned no stream, this throws. The Throwable catch swallows
                // it, and null is returned.
                Intrinsics.checkNotNull(inputStream);
                bytesRead = inputStream.read(buffer);
            }

        } catch (IOException e) {
            e.printStackTrace();
            f = null;
        } catch (Throwable e) {
            // any other failure is dropped, and null is returned as for an IOException
            f = null;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Null after any failure, so a partly written file is never returned.
        return f;
    }
}
