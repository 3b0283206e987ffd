/*
 * Splits the owner's input lazily, one range at a time, into the stretches between delimiter
 * matches. Only calcNext searches: it calls owner.getNextMatch from searchIndex and moves lastEnd
 * past each match, so every range starts where the last delimiter ended. hasNext and next share
 * state and current. Repeated hasNext calls therefore search only once, and next hands out current
 * and sets state back to -1 for the following range.
 */
package app.regex

class DelimitedRangesIterator internal constructor(private val owner: DelimitedRangesSequence) : Iterator<IntRange> {
        /**
         * -1 means the next range is not yet computed, 0 means exhausted, and 1 means current
         * holds a ready range.
         */
        private var state = -1
        private var current: IntRange? = null
        /**
         * Clamped into 0..length. A start of 9 on a 5-character input begins at 5 and, with no
         * match there, yields only an empty tail range.
         */
        private var lastEnd = owner.startIndex.coerceIn(0, owner.input.length)
        private var searchIndex = lastEnd
        private var matchCount = 0

        private fun calcNext() {
            if (searchIndex < 0) {
                state = 0
                current = null
                return
            }
            // With limit 2, the second call skips searching, so at most two ranges are produced
            // and the last covers all remaining input.
            var match = if (owner.limit > 0 && ++matchCount >= owner.limit) null else {
                if (searchIndex > owner.input.length) null else {
                    owner.getNextMatch.invoke(owner.input, searchIndex)
                }
            }
            if (match == null) {
                // The tail range runs from the last match end to the input's end. A searchIndex of
                // -1 then marks the end.
                current = IntRange(lastEnd, owner.input.lastIndex)
                searchIndex = -1
                state = 1
                return
            }

            // 1st component is the match start, 2nd component is the match length
            val (matchStart, matchLength) = match
            current = lastEnd until matchStart
            lastEnd = matchStart + matchLength
            // A zero-length match advances the search by one so the same position is not matched
            // again forever.
            searchIndex = lastEnd + (if (matchLength == 0) 1 else 0)
            state = 1
        }

        override fun hasNext(): Boolean {
            if (state == -1)
                calcNext()
            return state == 1
        }

        override fun next(): IntRange {
            if (state == -1)
                calcNext()
            if (state == 0)
                throw NoSuchElementException()
            val result = current as IntRange
            current = null
            state = -1
            return result
        }
    }
