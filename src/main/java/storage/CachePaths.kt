package storage

import java.io.File

object CachePaths {
    /** Total size of the files under [dir] (sub-folders included); 0 for a missing folder. */
    @JvmStatic
    fun cacheSizeInBytes(dir: File?): Long {
        if (dir == null || !dir.exists()) return 0L
        if (dir.isFile) return dir.length()
        return dir.listFiles()?.sumOf { cacheSizeInBytes(it) } ?: 0L
    }
}
