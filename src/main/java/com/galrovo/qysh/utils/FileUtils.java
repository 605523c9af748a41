/*
 * Offers static helpers for creating, deleting, checking and renaming files, and for getting a
 * file's extension. createFile resolves its argument against the external storage root from
 * getSDCardPath. The other path methods take the path exactly as given. Failures are not thrown to
 * the caller: they are logged or printed, or reported as false, null or an empty string.
 */
package com.galrovo.qysh.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class FileUtils {
    /**
     * Starts empty and is rewritten on every getSDCardPath call, so it holds a value only after
     * that method has run at least once.
     */
    public static String SDPATH = "";

    public static void createFile(String filepath) {
        // The relative path is appended straight after the root's trailing slash, so it must not
        // start with a slash of its own.
        File file = new File(FileUtils.getSDCardPath() +  filepath);
        if (!file.exists()) {
            // The choice depends only on whether a dot appears anywhere in the path:
            // "Download/a.txt" becomes a file, "Download/notes" a folder, and "my.dir/notes" also
            // becomes a file.
            if (filepath.indexOf(".") != -1) {
                try {
                    // createNewFile needs the parent folder to exist already; otherwise the
                    // IOException is caught and printed, and the success message still prints.
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                System.out.println("创建了文件");
            } else {
                // mkdir creates only the last path level, so a folder whose parent is missing is
                // not created and nothing reports it.
                file.mkdir();
                System.out.println("创建了文件夹");
            }
        }
    }

    /**
     * Unlike createFile, the path is used as given and is not prefixed with the storage root.
     */
    public static void createFolderTotal(String filepath) {
        File file = new File(filepath);
        if (!file.exists()) {
            file.mkdir();
            System.out.println("创建了文件夹");
        }
    }

    public static void delete(String filepath) {
        File file = new File(filepath);
        if (!file.exists()) {
            Log.e("delete:", "删除文件失败:" + filepath + "不存在！");
        }else {
            // Only regular files are removed; an existing directory is left untouched.
            if (file.isFile()) {
                deleteSingleFile(filepath);
            }
        }
    }

    /**
     * Removes the tree depth-first: files first, then each subfolder recursively, then the
     * now-empty folder itself. A null, missing or non-directory argument is ignored.
     */
    public static void deleteDirWithFile(File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory()){
            return;
        } else {
            // listFiles returns null when the folder cannot be listed; the method then only tries
            // to delete the folder itself.
            if (dir.listFiles() == null){
                dir.delete();
                return;
            }
            for (File file : dir.listFiles()) {
                if (file.isFile()) {
                    file.delete(); // 删除所有文件
                } else if (file.isDirectory()) {
                    deleteDirWithFile(file); // 递规的方式删除文件夹
                }
            }
            dir.delete();// 删除目录本身
        }
    }

    public static void deleteSingleFile(String filePath$Name) {
        File file = new File(filePath$Name);
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                Log.e("--Method--", "Copy_Delete.deleteSingleFile: 删除单个文件" + filePath$Name + "成功！");
            }else {
                Log.e("deleteSingleFile:", "删除单个文件" + filePath$Name + "失败！");
            }
        }else {
            Log.e("deleteSingleFile:", "删除单个文件失败：" + filePath$Name + "不存在！");
        }
    }

    /**
     * 判断文件是否存在
     */
    public static boolean fileIsExists(String strFile) {
        // new File(null) throws NullPointerException, which is caught here, so a null path yields
        // false.
        try {
            File file = new File(strFile);
            if (!file.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Renames in place and keeps the old extension for files: "/sdcard/a/b.txt" with " c " becomes
     * "/sdcard/a/c.txt", and a directory "/sdcard/a/b" becomes "/sdcard/a/c". Returns null if the
     * source is missing, the name is blank or renameTo fails.
     */
    public static String fixFileName(String path, String newName) {
        String newPath;
        File oldFile = new File(path);
        if (!oldFile.exists()) {
            return null;
        } else {
            String name = newName.trim();
            if ("".equals(name) || name == null) {
                return null;
            } else {
                if (oldFile.isDirectory()) {
                    newPath = path.substring(0, path.lastIndexOf("/")) + "/" + name;

                } else {
                    newPath = path.substring(0, path.lastIndexOf("/")) + "/" + name + path.substring(path.lastIndexOf("."));
                }
                File newFile = new File(newPath);
                try {
                    if (!oldFile.renameTo(newFile)) {
                        return null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                return newPath;
            }
        }

    }

    /**
     * 获取文件扩展名
     */
    public static String getExtensionName(String filename) {
        // "photo.jpg" gives "jpg". "archive." gives "" because the dot is the last character, and
        // "README" gives "" because it has no dot.
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            if ((dot >-1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot + 1);
            }
        }
        return "";
    }

    /**
     * 得到SD卡路径
     */
    public static String getSDCardPath() {
        SDPATH = Environment.getExternalStorageDirectory() + "/";
        return FileUtils.SDPATH;
    }
}
