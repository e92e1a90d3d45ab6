package unnamed;

import com.dorrovik.ritmo.R;

/**
 * The styleable arrays the custom widgets read, under the names their callers use. Each points at
 * the array aapt generates from res/values/attrs.xml, so index 0 is that styleable's one attribute.
 */
public final class Styles {

    private Styles() {
    }

    public static final class Attrs {

        /** customFont: which asset font CustomTextView, CustomButton and CustomEditText use. */
        public static final int[] CustomWidgets = R.styleable.CustomWidgets;

        private Attrs() {
        }
    }

    public static final class Styleable {

        /** entityType: what a LikeButton likes (0 track, 1 album, 2 artist). */
        public static final int[] ExpandableTextView = R.styleable.ExpandableTextView;

        private Styleable() {
        }
    }
}
