// Stand-in for the phone's media store (the "media" content provider), which Robolectric lacks: it
// lists the photos and videos in the phone's shared storage (DCIM, Pictures, Movies) as the phone's
// media scanner would, hands out their bytes, and keeps a picture the app saves into it (in
// Pictures). Phone registers it for every test.
package standin.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class PhoneMediaStore extends ContentProvider {

    private static final String[] FOLDERS = {Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES};
    private static final String[] COLUMNS = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT};

    @Override
    public boolean onCreate() {
        return true;
    }

    /** The photos and videos in shared storage, newest first. */
    private static List<File> media() {
        List<File> all = new ArrayList<>();
        for (String folder : FOLDERS) {
            collect(Environment.getExternalStoragePublicDirectory(folder), all);
        }
        all.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return all;
    }

    private static void collect(File dir, List<File> into) {
        File[] files = dir.listFiles();
        for (File f : files == null ? new File[0] : files) {
            if (f.isDirectory()) {
                collect(f, into);
            } else if (mime(f) != null) {
                into.add(f);
            }
        }
    }

    /**
     * Only .jpg, .jpeg, .png and .mp4 names count as media here, while the real media store also
     * indexes other image and video types such as GIF or WebP.
     */
    private static String mime(File f) {
        String name = f.getName().toLowerCase(Locale.ROOT);
        return name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : name.endsWith(".png") ? "image/png"
                : name.endsWith(".mp4") ? "video/mp4" : null;
    }

    /**
     * Ids here are a hash of the absolute path with the sign bit cleared, not database row ids as
     * in the real media store, so an id depends only on where the file lies.
     */
    private static long id(File f) {
        return f.getAbsolutePath().hashCode() & 0x7fffffffL;
    }

    /** The files a URI names: one item, or the images, the videos or all the media. */
    private static List<File> files(Uri uri) {
        List<File> out = new ArrayList<>();
        String path = uri.getPath();
        for (File f : media()) {
            boolean video = mime(f).startsWith("video/");
            if ((path.contains("/images/") && video) || (path.contains("/video/") && !video)) {
                continue;
            }
            String last = uri.getLastPathSegment();
            if (last != null && last.matches("\\d+") && Long.parseLong(last) != id(f)) {
                continue;
            }
            out.add(f);
        }
        return out;
    }

    /** A page of the media (the pickers ask for one page at a time), or all of it. */
    @Override
    public Cursor query(Uri uri, String[] projection, android.os.Bundle query, android.os.CancellationSignal signal) {
        if (query == null) {
            return query(uri, projection, null, null, null);
        }
        // QUERY_ARG_SQL_SORT_ORDER is never read, so a Bundle query keeps the newest-first order,
        // where the real provider sorts as asked.
        Cursor all = query(uri, projection, query.getString(android.content.ContentResolver.QUERY_ARG_SQL_SELECTION),
                query.getStringArray(android.content.ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS), null);
        String limit = query.getString(android.content.ContentResolver.QUERY_ARG_SQL_LIMIT);
        return limit != null ? page(all, "limit " + limit)
                : page(all, "limit " + query.getInt(android.content.ContentResolver.QUERY_ARG_LIMIT, Integer.MAX_VALUE)
                + " offset " + query.getInt(android.content.ContentResolver.QUERY_ARG_OFFSET, 0));
    }

    /** The rows of a "limit n offset m" clause. */
    private static Cursor page(Cursor all, String clause) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("limit\\s+(\\d+)(?:\\s+offset\\s+(\\d+))?").matcher(clause);
        if (!m.find()) {
            return all;
        }
        long limit = Long.parseLong(m.group(1)), offset = m.group(2) == null ? 0 : Long.parseLong(m.group(2));
        MatrixCursor page = new MatrixCursor(all.getColumnNames());
        for (int row = (int) Math.min(offset, Integer.MAX_VALUE); row < all.getCount() && row < offset + limit; row++) {
            all.moveToPosition(row);
            Object[] values = new Object[all.getColumnCount()];
            for (int i = 0; i < values.length; i++) {
                values[i] = all.getType(i) == Cursor.FIELD_TYPE_INTEGER ? (Object) all.getLong(i) : all.getString(i);
            }
            page.addRow(values);
        }
        all.close();
        return page;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        String[] columns = projection == null ? COLUMNS : projection;
        // The pickers ask for one kind of media by its media_type.
        List<String> types = selection != null && selection.contains(MediaStore.Files.FileColumns.MEDIA_TYPE) && args != null
                ? Arrays.asList(args) : null;
        MatrixCursor c = new MatrixCursor(columns);
        for (File f : files(uri)) {
            boolean video = mime(f).startsWith("video/");
            if (f.length() == 0) {
                continue;
            }
            String type = String.valueOf(video ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO : MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
            if (types != null && !types.contains(type)) {
                continue;
            }
            Media m = null;
            BitmapFactory.Options size = new BitmapFactory.Options();
            if (video) {
                try {
                    m = Media.read(f.getPath());
                } catch (IOException e) {
                    continue;
                }
            } else {
                size.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(f.getPath(), size);
            }
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                switch (columns[i]) {
                    case MediaStore.MediaColumns._ID: row[i] = id(f); break;
                    case MediaStore.MediaColumns.DATA: row[i] = f.getPath(); break;
                    case MediaStore.MediaColumns.DISPLAY_NAME: row[i] = f.getName(); break;
                    case MediaStore.MediaColumns.TITLE: row[i] = f.getName().replaceFirst("\\.[^.]*$", ""); break;
                    case MediaStore.MediaColumns.MIME_TYPE: row[i] = mime(f); break;
                    case MediaStore.MediaColumns.SIZE: row[i] = f.length(); break;
                    case MediaStore.MediaColumns.DATE_ADDED: case MediaStore.MediaColumns.DATE_MODIFIED: row[i] = f.lastModified() / 1000; break;
                    case MediaStore.MediaColumns.DATE_TAKEN: row[i] = f.lastModified(); break;
                    case MediaStore.MediaColumns.WIDTH: row[i] = video ? m.width : size.outWidth; break;
                    case MediaStore.MediaColumns.HEIGHT: row[i] = video ? m.height : size.outHeight; break;
                    case MediaStore.MediaColumns.DURATION: row[i] = video ? m.durationMs : 0; break;
                    case MediaStore.MediaColumns.ORIENTATION: row[i] = 0; break;
                    case MediaStore.MediaColumns.BUCKET_ID: row[i] = id(f.getParentFile()); break;
                    case MediaStore.MediaColumns.BUCKET_DISPLAY_NAME: row[i] = f.getParentFile().getName(); break;
                    case MediaStore.Files.FileColumns.MEDIA_TYPE: row[i] = Integer.parseInt(type); break;
                    default: row[i] = null;
                }
            }
            c.addRow(row);
        }
        // The order string is used only for a limit/offset clause and its sort terms are ignored,
        // unlike the real provider, which sorts by them.
        return order == null ? c : page(c, order);
    }

    @Override
    public String getType(Uri uri) {
        List<File> f = files(uri);
        return f.size() == 1 ? mime(f.get(0)) : null;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<File> f = files(uri);
        if (f.size() != 1) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(f.get(0), ParcelFileDescriptor.parseMode(mode));
    }

    /** A new picture in Pictures, under the name given; the app writes its bytes next. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String name = values == null ? null : values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        // The real provider places the item by RELATIVE_PATH and MIME_TYPE, but here it always
        // goes to Pictures with a .jpg name.
        File f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                (name == null ? String.valueOf(System.currentTimeMillis()) : name).replaceFirst("(\\.jpe?g)?$", ".jpg"));
        try {
            f.getParentFile().mkdirs();
            if (!f.createNewFile() && !f.isFile()) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id(f));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        int n = 0;
        for (File f : files(uri)) {
            n += f.delete() ? 1 : 0;
        }
        return n;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Nothing is changed here: the values are ignored and only the count of matching files is
        // returned, whereas the real provider writes them.
        return files(uri).size();
    }
}
