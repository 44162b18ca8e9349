/*
 * Wraps a mutable list as a MutableCollection that forwards every operation to it, and remembers
 * the last element passed to remove so that recover can return it. Only the single-element remove
 * records anything; removeAll, retainAll, clear and removals made through the iterator leave
 * deletedItem unchanged.
 */
package com.jalmetro.newpresscoverage.ui.fragment.fileNews

class ListWithTrash<T>( private val innerList: MutableList<T> = ArrayList()): MutableCollection<T> {
    /**
     * Holds only one element, so each remove call replaces the previously recorded one.
     */
    var deletedItem: T? = null

    override fun remove(element: T): Boolean {
        // Recorded before the removal and whatever its result, so a remove of an absent element
        // still overwrites the recorded one.
        deletedItem = element
        return innerList.remove(element)
    }

    // Returns the element removed last
    fun recover(): T? = deletedItem

    override val size: Int
        get() = innerList.size

    override fun add(element: T): Boolean {
        return innerList.add(element)
    }

    override fun addAll(elements: Collection<T>): Boolean {
        return innerList.addAll(elements)
    }

    override fun clear() {
        innerList.clear()
    }

    override fun contains(element: T): Boolean {
        return innerList.contains(element)
    }

    override fun containsAll(elements: Collection<T>): Boolean {
        return innerList.containsAll(elements)
    }

    override fun isEmpty(): Boolean {
        return innerList.isEmpty()
    }

    override fun iterator(): MutableIterator<T> {
        return innerList.iterator()
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        return innerList.removeAll(elements)
    }

    override fun retainAll(elements: Collection<T>): Boolean {
        return innerList.retainAll(elements)
    }
}
