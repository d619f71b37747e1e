// Stand-in for AndroidX FileProvider's path strategy: a(context, authority) reads the provider's
// android.support.FILE_PROVIDER_PATHS roots; b(file) gives the content Uri of a file under one of
// them, fileFor(uri) the file back.
package c0;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Environment;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class c_2 {
    private final String authority;
    private final Map<String, File> roots = new LinkedHashMap<>();

    private c_2(String authority) {
        this.authority = authority;
    }

    public static c_2 a(Context context, String authority) {
        ProviderInfo info = context.getPackageManager().resolveContentProvider(authority, PackageManager.GET_META_DATA);
        if (info == null || info.metaData == null) throw new IllegalArgumentException("No meta-data for provider " + authority);
        c_2 strategy = new c_2(authority);
        try (XmlResourceParser in = context.getResources().getXml(info.metaData.getInt("android.support.FILE_PROVIDER_PATHS"))) {
            for (int type = in.next(); type != XmlPullParser.END_DOCUMENT; type = in.next()) {
                if (type != XmlPullParser.START_TAG) continue;
                File base = "files-path".equals(in.getName()) ? context.getFilesDir()
                        : "cache-path".equals(in.getName()) ? context.getCacheDir()
                        : "external-path".equals(in.getName()) ? Environment.getExternalStorageDirectory() : null;
                if (base != null) strategy.roots.put(in.getAttributeValue(null, "name"), new File(base, in.getAttributeValue(null, "path")).getCanonicalFile());
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Failed to read the paths of " + authority, e);
        }
        return strategy;
    }

    /** The content Uri of file, under the root holding it most closely. */
    public Uri b(File file) {
        String path;
        try {
            path = file.getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve " + file, e);
        }
        Map.Entry<String, File> best = null;
        for (Map.Entry<String, File> root : roots.entrySet()) {
            String rootPath = root.getValue().getPath();
            if ((path.equals(rootPath) || path.startsWith(rootPath.endsWith("/") ? rootPath : rootPath + "/"))
                    && (best == null || rootPath.length() > best.getValue().getPath().length())) best = root;
        }
        if (best == null) throw new IllegalArgumentException("Failed to find configured root that contains " + path);
        String rest = path.substring(best.getValue().getPath().length()).replaceFirst("^/", "");
        return new Uri.Builder().scheme("content").authority(authority).encodedPath(Uri.encode(best.getKey()) + "/" + Uri.encode(rest, "/")).build();
    }

    /** The file a content Uri made by b() stands for; it must lie inside its root. */
    public File fileFor(Uri uri) throws IOException {
        String path = uri.getEncodedPath();
        int slash = path.indexOf('/', 1);
        File root = roots.get(Uri.decode(path.substring(1, slash < 0 ? path.length() : slash)));
        if (root == null || slash < 0) throw new IllegalArgumentException("Unable to find configured root for " + uri);
        File file = new File(root, Uri.decode(path.substring(slash + 1))).getCanonicalFile();
        if (!file.getPath().startsWith(root.getPath())) throw new SecurityException("Resolved path jumped beyond configured root");
        return file;
    }
}
