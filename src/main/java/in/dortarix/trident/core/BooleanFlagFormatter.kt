package `in`.dortarix.trident.core

// Turns a settings flag into "true" when it equals 1, "false" otherwise.
internal object BooleanFlagFormatter : (Int) -> String {
    /**
     * Values such as 2 or -1 also read as "false".
     */
    override fun invoke(flag: Int): String = (flag == 1).toString()
}
