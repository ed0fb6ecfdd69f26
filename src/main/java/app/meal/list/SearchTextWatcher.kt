package app.meal.list

import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher

/** Keeps the typed search text and runs the search once typing has paused for debounceDelayMs. */
class SearchTextWatcher(val fragment: MealListFragment, val kind: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.searchQuery = s.toString()
        fragment.pendingSearchTime = SystemClock.uptimeMillis()
        fragment.handler.postDelayed(fragment.searchRunnable, fragment.debounceDelayMs)
    }
}
