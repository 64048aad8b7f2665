/*
 * Builds an ArrayAdapter over the strings using simple_list_item. requireContext throws if the
 * fragment is detached.
 */
package net.ralnetra.rnap.utils

import android.widget.ArrayAdapter

import androidx.fragment.app.Fragment

import net.ralnetra.rnap.R

fun Fragment.arrayAdapter(items: List<String>) = ArrayAdapter(
    requireContext(),
    R.layout.simple_list_item,
    items
)
