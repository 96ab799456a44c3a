/*
 * Adapts a Kotlin one-argument function to Android's TextWatcher. Only afterTextChanged does work,
 * passing the field's full text to the callback; the other two methods are empty.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextWatcherAdapter implements TextWatcher {
  public final Function1<String, Unit> callback;

  public TextWatcherAdapter(Function1<? super String, Unit> callback) {
    // The cast is unchecked, but the callback only ever receives String values, which any function
    // accepting a supertype of String can take.
    this.callback = (Function1<String, Unit>) callback;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    Function1<String, Unit> callback = this.callback;
    String text;
    // A null Editable is passed on as an empty string, so the callback never receives null.
    if (editable == null || (text = editable.toString()) == null) {
      text = "";
    }
    callback.invoke(text);
  }

  @Override
  public final void beforeTextChanged(final CharSequence s, int start, int count, int after) {
  }

  @Override
  public final void onTextChanged(final CharSequence s, int start, int before, int count) {
  }
}
