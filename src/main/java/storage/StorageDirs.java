package storage;

import android.content.Context;

import java.io.File;

public class StorageDirs {
    // The app's private files folder, which always exists.
    public static File getAppDir(Context context) {
        // Internal storage, removed along with the app's data.
        return context.getFilesDir();
    }
}
