/*
 * A RecyclerView that never fades its top edge, whatever the fading-edge settings are.
 */
package com.quadelio.mywallpaper.ui

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class MyRecyclerView(context: Context, attrs: AttributeSet?): RecyclerView(context, attrs) {

    override fun getTopFadingEdgeStrength(): Float = 0f


}
