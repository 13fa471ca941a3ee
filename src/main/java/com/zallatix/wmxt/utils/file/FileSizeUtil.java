/*
 * Computes the byte size of a file, or of a whole directory tree by recursion. It then converts
 * the result to bytes, KB, MB or GB by dividing by powers of 1024.
 */
package com.zallatix.wmxt.utils.file;

import java.io.File;

/**
 * 文件或文件夹大小
 */
public class FileSizeUtil {

    /**
     * 按字节计
     */
    private static final int SIZETYPE_B = 1;
    /**
     * 按KB计
     */
    private static final int SIZETYPE_KB = 2;
    /**
     * 按MB计
     */
    private static final int SIZETYPE_MB = 3;
    /**
     * 按GB计
     */
    private static final int SIZETYPE_GB = 4;

    /**
     * 文件或文件夹（含全部子文件）的大小，sizeType 取 1 字节、2 KB、3 MB、4 GB；
     * 路径不存在时为 0。
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        if (filePath == null) {
            return 0;
        }
        long blockSize = getSize(new File(filePath));
        return formatFileSize(blockSize, sizeType);
    }

    private static long getSize(File file) {
        // A missing path or entry adds 0 rather than failing.
        if (!file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        // A directory sums the sizes of its children; the directory's own entry size is not
        // counted.
        long size = 0;
        File[] children = file.listFiles();
        // listFiles gives null for an unreadable directory, which then counts as 0.
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    /**
     * Each unit step divides by 1024, so 1,572,864 bytes in MB gives 1.5. Any unknown sizeType
     * returns the byte count.
     */
    private static double formatFileSize(long fileS, int sizeType) {
        switch (sizeType) {
            case SIZETYPE_B:
                return fileS;
            case SIZETYPE_KB:
                return fileS / 1024.0;
            case SIZETYPE_MB:
                return fileS / (1024.0 * 1024.0);
            case SIZETYPE_GB:
                return fileS / (1024.0 * 1024.0 * 1024.0);
            default:
                return fileS;
        }
    }
}
