package org.sytalor.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a view field of a FrameActivity. After the activity has set its layout the field is
 * filled with findViewById(id); with click = true the activity becomes the view's
 * OnClickListener, so a click reaches FrameActivity.widgetClick(View).
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface BindView {
    int id();

    boolean click() default false;
}
