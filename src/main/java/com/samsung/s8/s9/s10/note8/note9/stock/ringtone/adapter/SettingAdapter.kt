/*
 * Inflates one row layout per item and fills its icon and two texts from the backing list, which
 * the adapter only reads. Taps are forwarded through the listener given at construction.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.R
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.utils.SettingItem

/** The rows of the system tones list; a tap reports the row and its position. */
class SettingAdapter(
    private val context: Context,
    private val items: ArrayList<SettingItem>,
    private val listener: OnSettingClickListener
) : RecyclerView.Adapter<SettingAdapter.Holder>() {

    /**
     * Finds the three views once per inflated row, so rebinding only sets values.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.settingIcon)
        val title: TextView = view.findViewById(R.id.settingTitle)
        val subtitle: TextView = view.findViewById(R.id.settingSubtitle)
    }

    /**
     * attachToRoot is false because the RecyclerView attaches rows itself; the parent is still
     * passed so the layout's params apply.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.setting_item_sam, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.icon.setImageResource(item.iconRes)
        holder.title.text = item.title
        holder.subtitle.text = item.subtitle
        // The position is read at tap time rather than captured at bind time, so it stays right if
        // rows move; it is NO_POSITION (-1) while the row is detached.
        holder.itemView.setOnClickListener { listener.onItemClick(item, holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = items.size
}
