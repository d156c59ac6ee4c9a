/*
 * Maps a content Uri to a file path and decodes image files at a reduced size. getPath sends API
 * 19+ devices to getPathKitKat. That method picks a branch by the Uri's authority, using the four
 * authority checks, or else by its scheme. Media and content branches resolve through
 * getDataColumn, which reads one column from the first row of a content resolver query. All
 * compared strings come from StringDecoder.decode.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class UriPathUtils {

    public static boolean isContentIdDocument(Uri uri) {
        return StringDecoder.decode("").equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return StringDecoder.decode("").equals(uri.getAuthority());
    }

    /**
     * On API 19+ all resolution is done by getPathKitKat; the rest is the pre-KitKat path.
     */
    public static String getPath(Context context, Uri uri) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // api 19
            return getPathKitKat(context, uri);
        } else {

            if (null != uri) {
                String stringUri = uri.toString();
                // Drops the first 10 characters of the Uri string and returns null if the rest
                // starts with the decoded prefix; a string shorter than 10 characters throws.
                String tempFile = stringUri.substring(10, stringUri.length());
                if (tempFile.startsWith(StringDecoder.decode(""))) {
                    return null;
                }
            }

            String data = null;
            String[] projection = {StringDecoder.decode("")};
            // Reads the single projected column from the first row, then closes the cursor.
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (null != cursor) {
                cursor.moveToFirst();
                int index = cursor.getColumnIndex(projection[0]);
                data = cursor.getString(index);
                cursor.close();
            }
            return data;
        }
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return StringDecoder.decode("").equals(uri.getAuthority());
    }

    public static boolean isLastSegmentUri(Uri uri) {
        return StringDecoder.decode("").equals(uri.getAuthority());
    }

    /**
     * 根据展示控件的宽高计算合适的压缩比例
     */
    public static Bitmap decodeSampledBitmapFromFile(String filePath, int width, int height) {
        try {
            File file = new File(filePath);
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (FileInputStream boundsStream = new FileInputStream(file)) {
                BitmapFactory.decodeStream(boundsStream, null, options);
            }
            // Calculate inSampleSize
            int inSampleSize = 1;
            // Doubles the sample size while halving still fits both targets: 4000x3000 into
            // 1000x700 goes 1, 2, 4, decoding at 1000x750.
            while ((options.outWidth / inSampleSize / 2) >= width
                    && (options.outHeight / inSampleSize / 2) >= height) {
                inSampleSize *= 2;
            }
            // Decode bitmap with inSampleSize set
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = inSampleSize;
            try (FileInputStream bitmapStream = new FileInputStream(file)) {
                return BitmapFactory.decodeStream(bitmapStream, null, options2);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPathKitKat(final Context context, final Uri uri) {
        // Called from getPath only on API 19+, but checked here too because the method is public.
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        // DocumentProvider
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The document id is split into a type and a remainder; only the matching type
                // yields a path under the external storage directory.
                final String[] split = docId.split(StringDecoder.decode(""));
                final String type = split[0];
                if (StringDecoder.decode("").equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + StringDecoder.decode("") + split[1];
                }
            } else if (isContentIdDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // The document id is parsed as a number and appended to the decoded base Uri;
                // Long.valueOf throws if it is not numeric.
                return getDataColumn(context, ContentUris.withAppendedId(Uri.parse(StringDecoder.decode("")), Long.valueOf(id)), null, null);
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(""));
                final String type = split[0];
                Uri contentUri = null;
                if (StringDecoder.decode("").equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode("").equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode("").equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                final String selection = StringDecoder.decode("");
                // The part of the id after the split is bound to the selection.
                final String[] selectionArgs = new String[]{split[1]};
                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
        } else if (StringDecoder.decode("").equalsIgnoreCase(uri.getScheme())) {
            // For one authority the last path segment is taken as the path; otherwise the Uri is
            // queried directly.
            if (isLastSegmentUri(uri)) {
                return uri.getLastPathSegment();
            }
            return getDataColumn(context, uri, null, null);
        } else if (StringDecoder.decode("").equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }

        // Reached when no branch returns, including document Uris whose type or authority does not
        // match.
        return null;
    }

    /**
     * Returns the column from the first row, or null when the query gives no cursor or no rows.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        final String column = StringDecoder.decode("");
        final String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                final int index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(index);
            }
        } finally {
            // The cursor is closed even when getColumnIndexOrThrow throws because the column is
            // absent.
            if (cursor != null)
                cursor.close();
        }
        return null;
    }
}
