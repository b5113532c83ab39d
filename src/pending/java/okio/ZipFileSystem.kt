/*
 * Describes a zip archive at zipPath, read through another FileSystem, with its entries indexed by
 * path and an optional archive comment.
 */
package okio

class ZipFileSystem(
    private val zipPath: Path,
    private val fileSystem: FileSystem,
    private val entries: Map<Path, ZipEntry>,
    private val comment: String?
) : FileSystem() {

    companion object {
        private val ROOT = "/".toPath()
    }

    override fun source(file: Path): Source {
        throw UnsupportedOperationException("not implemented yet!")
    }
}
