/*
 * Its only content is a plain text view reading More apps, built in code with no layout file; the
 * container and saved state go unused.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.moreapps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/** The "More apps" tab of SamHomeActivity. */
class MoreAppsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { text = "More apps" }
}
