/*
 * A text field that tracks the watcher added last, so adding another watcher first removes the
 * tracked one, and removeWatcher can detach it.
 */
package com.brisazo.ambulanceapp.modules.consumable

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

class ConsumableEditText : TextInputEditText {

    private var watcher: TextWatcher? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun addTextChangedListener(textWatcher: TextWatcher?) {
        watcher?.let { removeTextChangedListener(it) }
        this.watcher = textWatcher
        super.addTextChangedListener(textWatcher)
    }

    fun removeWatcher() {
        watcher?.let { removeTextChangedListener(it) }
    }

    override fun removeTextChangedListener(watcher: TextWatcher?) {
        // Any removal forgets the tracked watcher, whichever watcher is passed, so a later add or
        // removeWatcher no longer removes it.
        if (this.watcher != null) {
            this.watcher = null
        }
        super.removeTextChangedListener(watcher)
    }
}
