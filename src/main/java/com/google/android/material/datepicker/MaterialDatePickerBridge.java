package com.google.android.material.datepicker;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Door to MaterialDatePicker's confirm button (the library's own click handler: every positive
 * button listener gets the selection, then the picker is dismissed), for the app's merged
 * listener unnamed.ClickDispatcher3 case 4. The listener set is private to the library, so it is
 * read by reflection.
 */
public final class MaterialDatePickerBridge {
    private MaterialDatePickerBridge() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void confirm(MaterialDatePicker picker) {
        Collection listeners;
        try {
            Field field = MaterialDatePicker.class.getDeclaredField("onPositiveButtonClickListeners");
            field.setAccessible(true);
            listeners = new ArrayList((Collection) field.get(picker));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("MaterialDatePicker.onPositiveButtonClickListeners", e);
        }
        for (Object listener : listeners) {
            ((MaterialPickerOnPositiveButtonClickListener) listener).onPositiveButtonClick(picker.getSelection());
        }
        picker.dismiss();
    }
}
