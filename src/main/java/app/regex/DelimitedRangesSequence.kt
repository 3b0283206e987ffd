/*
 * Only holds the four values each iterator reads and keeps no state itself, so every iterator()
 * call starts a new, independent pass from startIndex.
 */
package app.regex

/**
 * The ranges of [input] that lie between the delimiters [getNextMatch] finds (as start and length)
 * from [startIndex] on; with a positive [limit], at most that many ranges, the last one running to
 * the end. [DelimitedRangesIterator] computes them one by one.
 */
internal class DelimitedRangesSequence(
    val input: CharSequence,
    val startIndex: Int,
    val limit: Int,
    val getNextMatch: CharSequence.(currentIndex: Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = DelimitedRangesIterator(this)
}
