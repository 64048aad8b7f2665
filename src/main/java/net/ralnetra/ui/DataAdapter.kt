/*
 * Holds a list of BaseHolder items and serves it to a RecyclerView: each holder supplies its own
 * view type, stable id and binding, while view creation goes through BaseHolder.viewCreator. Items
 * are added and looked up by position or id. Most mutators only change the backing list and leave
 * RecyclerView notification to the caller; only removeItemFix notifies. Removing by item or index
 * also informs every registered OnItemDeleted listener.
 */
package net.ralnetra.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class DataAdapter(dataList: ArrayList<BaseHolder> = ArrayList()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mData: ArrayList<BaseHolder> = ArrayList()
    /**
     * Assigned in the init block, which runs after mData is initialized, so addAllItem can fill
     * mData safely there.
     */
    private val listeners: ArrayList<OnItemDeleted>

    private fun addAllItem(dataList: ArrayList<BaseHolder>) {
        for (holder in dataList) {
            mData.add(holder)
        }
    }

    fun addItem(item: BaseHolder): Int {
        mData.add(item)
        // Returns the index of the appended item, for example 3 when the list held three items
        // before.
        return mData.size - 1
    }

    fun addItem(item: BaseHolder, position: Int): Int {
        mData.add(position, item)
        return position
    }

    fun notifyItemChangedById(itemId: Long) {
        try {
            notifyItemChanged(getItemPositionById(itemId))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getItemPositionById(itemId: Long): Int {
        // Linear scan that returns the first match, so with ids [5, 7, 5] a search for 5 gives 0.
        for (i in 0 until mData.size)
            if (mData[i].id == itemId) return i
        return -1
    }

    fun clear() {
        mData.clear()
    }

    fun removeItem(item: BaseHolder) {
        // Listeners are called even when the item was not in the list.
        mData.remove(item)
        for (listener in listeners) {
            listener.onItemDeleted(item)
        }
    }

    fun removeItemFix(position: Int) {
        mData.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, mData.size)
    }

    fun removeItem(index: Int) {
        val item = mData[index]
        removeItem(item)
    }

    fun getItem(position: Int): BaseHolder? {
        // Out-of-range positions give null instead of throwing; with three items, position 3 or -1
        // returns null.
        return if (mData.size > position && position > -1) mData[position] else null
    }

    fun getItemById(id: Long): BaseHolder? {
        for (i in 0 until mData.size) {
            if (mData[i].id == id) return mData[i]
        }
        return null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BaseHolder.viewCreator(parent, viewType)
    }

    override fun getItemId(position: Int): Long {
        // Stable ids are enabled in init, so these ids should be unique across the list.
        return mData[position].id
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        mData[position].onBind(holder)
    }

    override fun getItemViewType(position: Int): Int {
        return mData[position].itemType
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    fun setSize(size: Int) {
        // Only reserves capacity; the item count and getItemCount are unchanged.
        mData.ensureCapacity(size)
    }

    fun setItem(position: Int, item: BaseHolder) {
        // A negative position is ignored; a position at or past the size throws from
        // ArrayList.set.
        if (position > -1) mData[position] = item
    }

    fun addItemListener(listener: OnItemDeleted) {
        listeners.add(listener)
    }

    init {
        setHasStableIds(true)
        listeners = ArrayList()
        addAllItem(dataList)
    }
}
