/*
 * Lays out one collage frame page: onCreateView inflates the layout resource named in the fragment
 * arguments, then uses the "pos" argument to pick one of 49 fixed arrangements, numbered 0 to 48.
 * Each arrangement sizes and places between two and twelve photo slots as fractions of the "width"
 * and "height" arguments. Every slot it configures receives RelativeLayout parameters with left
 * and top margins, its slot number through setPosition, this fragment as its long-click listener,
 * and a PhotoDragListener of its own. A long press then reaches onLongClick, which starts a
 * platform drag carrying the pressed slot as local state. The slot fields are inherited and are
 * reassigned on every view creation.
 */
package app.photoframe.layout;

import android.content.ClipData;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.family.touchview.TouchImageView;

import listener.PhotoDragListener;
import listener.PositionListener;
import resources.R;

/**
 * One instance is the long-click listener for every slot it configures, so all slots share the
 * single onLongClick below rather than each getting its own handler object.
 */
public class CollageSlotFragment extends BaseFragment implements PositionListener, View.OnLongClickListener {

    /**
     * Display width in pixels, read again on each onCreateView call; the slot sizes below come
     * from the "width" argument, not from this value.
     */
    int screenWidth;

    /**
     * Runs whenever the fragment needs a view, so each run re-reads the arguments and points the
     * slot fields at views inside the new hierarchy. The returned view's root is whatever the
     * chosen layout declares; this method only adjusts the slots inside it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Precondition: arguments must be set before the view is created, because getArguments()
        // returns null when none were supplied and the first getInt call would then throw a
        // NullPointerException.
        Bundle bundle = getArguments();
        // Layout resource to inflate, collage_frame when the key is absent. Whatever layout is
        // passed must contain views with every photoSlot id the chosen case looks up, otherwise
        // findViewById returns null and the first call on that slot throws.
        int collageId = bundle.getInt("layout", R.layout.collage_frame);
        // Frame size in pixels that every fraction below is multiplied by. A missing key gives 0,
        // and then every slot gets zero width, height and margins, since for example 0.4125f * 0
        // is 0.
        int width = bundle.getInt("width", 0);
        int height = bundle.getInt("height", 0);
        bundle.getInt("key", 1);
        // Chooses the arrangement; a missing key falls back to 0, the first two-slot case. Each
        // value from 0 to 48 has a case, and any other value matches none, so the inflated view is
        // returned with its slots left as the layout declared them.
        int position = bundle.getInt("pos", 0);

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; passing the container still lets the inflater build layout parameters
        // for the layout's root element.
        View fragView = inflater.inflate(collageId, container, false);
        // widthPixels reflects the current display, which changes with orientation, so reading it
        // on every call keeps the field current.
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        // Each frame places its photo slots at fixed fractions of the frame size
        switch (position) {
            // Two slots side by side. Slot 1 spans 0.072916664 to 0.4520833 of the width and slot
            // 2 spans 0.5416667 to 0.9541667, leaving a strip of about 0.0896 of the width between
            // them. Slot 2 also starts 0.02375 of the height lower than slot 1.
            case 0:
                // The constructor takes width first, then height. The int cast truncates each
                // product toward zero instead of rounding it: with width 1080 and height 1920,
                // 0.37916666f * 1080 is about 409.49 and becomes 409, and 0.215f * 1920 = 412.8
                // becomes 412.
                RelativeLayout.LayoutParams secondfirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.37916666f * width), (int) (0.215f * height));
                // setMargins takes left, top, right and bottom. Only left and top are non-zero, so
                // the slot is placed by its offset from the parent's top-left corner. In the same
                // 1080 by 1920 frame this slot starts 78 pixels in (from 78.75) and 487 pixels
                // down (from 487.2).
                secondfirstPhotoLayout.setMargins((int) (0.072916664f * width), (int) (0.25375f * height), 0, 0);
                // The slot is looked up in the freshly inflated view, not through the activity, so
                // the field gets the instance that belongs to this fragment's hierarchy.
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                // These are RelativeLayout parameters, so the slot's parent in the inflated layout
                // is expected to be a RelativeLayout that reads the margins. Assigning them also
                // requests a new layout pass for the slot.
                photoSlot1.setLayoutParams(secondfirstPhotoLayout);
                // Passes the slot its number. In every case the numbers run from 1 upward in the
                // same order as the field names and ids, so photoSlotN always receives N.
                photoSlot1.setPosition(1);

                // Routes a long press on this slot to onLongClick below, which starts the drag.
                photoSlot1.setOnLongClickListener(this);
                // Each slot gets a new listener built around that same slot. When drag events
                // arrive, the listener therefore already holds the view it is attached to, while
                // the dragged slot travels separately as the drag's local state.
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // Slot 2 is a little wider and shorter than slot 1: 0.4125 against 0.37916666 of
                // the width, and 0.2125 against 0.215 of the height.
                RelativeLayout.LayoutParams secondSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.4125f * width), (int) (0.2125f * height));
                secondSecondPhotoLayout.setMargins((int) (0.5416667f * width), (int) (0.2775f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(secondSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));
                // Every case ends with break. Without it, execution would fall into the next case
                // and overwrite these slots' sizes, margins and numbers with that case's values.
                break;
            // Two slots offset diagonally. Slot 1 covers 0.075 to 0.47083334 of the width and
            // 0.27375 to 0.48875 of the height, and slot 2 covers 0.59375 to 0.94791666 and 0.445
            // to 0.68375. Their height ranges overlap only between 0.445 and 0.48875, and a
            // horizontal gap of about 0.123 of the width separates them.
            case 1:
                // In a 1080 by 1920 frame this slot is 427 by 412 pixels (from 427.5 and 412.8)
                // and starts 525 pixels from the top (from 525.6).
                RelativeLayout.LayoutParams ninthFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.39583334f * width), (int) (0.215f * height));
                ninthFirstPhotoLayout.setMargins((int) (0.075f * width), (int) (0.27375f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(ninthFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // The right edge is margin plus width, 0.59375 + 0.35416666 = 0.94791666 of the
                // frame width. At width 1080 the two truncated parts give 641 + 382 = 1023 pixels,
                // not the exact 1023.75, because truncating margin and width separately can lose
                // up to two pixels at the far edge.
                RelativeLayout.LayoutParams ninthSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.35416666f * width), (int) (0.23875f * height));
                ninthSecondPhotoLayout.setMargins((int) (0.59375f * width), (int) (0.445f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(ninthSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));
                break;
            // Slot 1 is placed near the left edge, only 0.01875 of the width in, and slot 2 starts
            // at 0.58125, so their left margins differ by 0.5625 of the width. Slot 1 runs from
            // 0.2925 to 0.565 of the height and slot 2 from 0.37125 to 0.6225, so slot 2 sits
            // about 0.079 lower.
            case 2:
                // Slot 1 is the larger of the pair at 0.42708334 by 0.2725, which in a 1080 by
                // 1920 frame is 461 by 523 pixels (from 461.25 and 523.2).
                RelativeLayout.LayoutParams eighthFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.42708334f * width), (int) (0.2725f * height));
                eighthFirstPhotoLayout.setMargins((int) (0.01875f * width), (int) (0.2925f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(eighthFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // Slot 2 is 0.425 by 0.25125 of the frame, slightly narrower and noticeably
                // shorter than slot 1.
                RelativeLayout.LayoutParams eighthSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.425f * width), (int) (0.25125f * height));
                eighthSecondPhotoLayout.setMargins((int) (0.58125f * width), (int) (0.37125f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(eighthSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));
                break;
            // Two slots whose lower edges nearly line up: slot 1 ends at 0.37 + 0.1875 = 0.5575 of
            // the height and slot 2 at 0.28875 + 0.26125 = 0.55. Slot 2 is taller and starts
            // higher. Horizontally, slot 1 ends at 0.4125 and slot 2 begins at 0.51875.
            case 3:
                RelativeLayout.LayoutParams secondfourthFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.35208333f * width), (int) (0.1875f * height));
                secondfourthFirstPhotoLayout.setMargins((int) (0.060416665f * width), (int) (0.37f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(secondfourthFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // Slot 2 is 402 by 501 pixels in a 1080 by 1920 frame, from 402.75 and 501.6.
                RelativeLayout.LayoutParams secondfourthSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.37291667f * width), (int) (0.26125f * height));
                secondfourthSecondPhotoLayout.setMargins((int) (0.51875f * width), (int) (0.28875f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(secondfourthSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));
                break;
            // Two identical slots stacked in one column, each 0.77916664 of the width by 0.37625
            // of the height and 0.14375 of the width in, ending at 0.92291664. Their tops are
            // exactly half the frame height apart (0.075 and 0.575), which leaves 0.12375 of the
            // height between slot 1's bottom at 0.45125 and slot 2's top.
            case 4:
                // With width 1080 and height 1920 this gives 841 by 722 pixels, from about 841.5
                // and 722.4.
                RelativeLayout.LayoutParams thirteenthFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.77916664f * width), (int) (0.37625f * height));
                thirteenthFirstPhotoLayout.setMargins((int) (0.14375f * width), (int) (0.075f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(thirteenthFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // Only the top margin differs from slot 1. Changing the shared width, height or
                // left margin for one slot but not the other would break the column alignment.
                RelativeLayout.LayoutParams thirteenthSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.77916664f * width), (int) (0.37625f * height));
                thirteenthSecondPhotoLayout.setMargins((int) (0.14375f * width), (int) (0.575f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(thirteenthSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));
                break;
            // Three slots: two of the same size, 0.2625 by 0.18375, near the top and a larger
            // third one, 0.33125 by 0.2275, below them in the middle. Slot 3 starts at 0.4825 of
            // the height, just under slot 1's bottom at 0.4675 and well under slot 2's bottom at
            // 0.4125.
            case 5:
                RelativeLayout.LayoutParams seventhFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.2625f * width), (int) (0.18375f * height));
                seventhFirstPhotoLayout.setMargins((int) (0.104166664f * width), (int) (0.28375f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(seventhFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // Same dimensions as slot 1 but raised by 0.055 of the height (0.22875 against
                // 0.28375), so the upper pair is not level. Slot 2 ends at 0.92291666 of the
                // width.
                RelativeLayout.LayoutParams seventhSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.2625f * width), (int) (0.18375f * height));
                seventhSecondPhotoLayout.setMargins((int) (0.66041666f * width), (int) (0.22875f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(seventhSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // Slot 3 spans 0.42916667 to 0.76041667 of the width, starting right of slot 1's
                // edge at 0.36666666 and reaching under the start of slot 2 at 0.66041666. At
                // width 1080 it is 357 pixels wide, from 357.75.
                RelativeLayout.LayoutParams seventhThirdPhotoLayout = new RelativeLayout.LayoutParams((int) (0.33125f * width), (int) (0.2275f * height));
                seventhThirdPhotoLayout.setMargins((int) (0.42916667f * width), (int) (0.4825f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(seventhThirdPhotoLayout);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));
                break;
            // One slot on top and two equal slots beneath it. Slot 1 is 0.2625 by 0.2025 and
            // covers 0.22375 to 0.42625 of the height. Slots 2 and 3 are each 0.3625 by 0.29125
            // and share the top margin 0.48625, 0.06 below slot 1, so they form a level row ending
            // at 0.7775.
            case 6:
                RelativeLayout.LayoutParams fourteenthFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.2625f * width), (int) (0.2025f * height));
                fourteenthFirstPhotoLayout.setMargins((int) (0.2125f * width), (int) (0.22375f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(fourteenthFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // Slot 2 runs from 0.072916664 to 0.43541666 of the width and slot 3 from
                // 0.56666666 to 0.92916666, about 0.131 of the width apart. In a 1080 by 1920
                // frame each is 391 by 559 pixels, from 391.5 and 559.2.
                RelativeLayout.LayoutParams fourteenthSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.3625f * width), (int) (0.29125f * height));
                fourteenthSecondPhotoLayout.setMargins((int) (0.072916664f * width), (int) (0.48625f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(fourteenthSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // Only the left margin differs from slot 2, so the two parameter sets have to be
                // changed together if the row is resized.
                RelativeLayout.LayoutParams fourteenthThirdPhotoLayout = new RelativeLayout.LayoutParams((int) (0.3625f * width), (int) (0.29125f * height));
                fourteenthThirdPhotoLayout.setMargins((int) (0.56666666f * width), (int) (0.48625f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(fourteenthThirdPhotoLayout);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));
                break;
            // One wide slot above a level pair. Slot 1 is 0.4875 by 0.19875, starting 0.33541667
            // of the width in and ending at 0.82291667. Slots 2 and 3 are each 0.41041666 by
            // 0.1625 and share the top 0.43375, which is 0.13 below slot 1's bottom at 0.30375.
            case 7:
                RelativeLayout.LayoutParams fourthFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.4875f * width), (int) (0.19875f * height));
                fourthFirstPhotoLayout.setMargins((int) (0.33541667f * width), (int) (0.105f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(fourthFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // At width 1080, 0.41041666f * 1080 is about 443.25, so each lower slot is 443
                // pixels wide; their left margins come out as 85 and 578 pixels, from 85.5 and
                // 578.25.
                RelativeLayout.LayoutParams fourthSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.41041666f * width), (int) (0.1625f * height));
                fourthSecondPhotoLayout.setMargins((int) (0.079166666f * width), (int) (0.43375f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(fourthSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // Slot 3 begins 0.53541666 of the width in, about 0.0458 beyond slot 2's right
                // edge at 0.48958332, and ends at 0.94583332.
                RelativeLayout.LayoutParams fourthThirdPhotoLayout = new RelativeLayout.LayoutParams((int) (0.41041666f * width), (int) (0.1625f * height));
                fourthThirdPhotoLayout.setMargins((int) (0.53541666f * width), (int) (0.43375f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(fourthThirdPhotoLayout);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));
                break;
            // Three slots of different sizes. A tall slot 1, 0.41666666 by 0.34375, sits on the
            // left from 0.33375 to 0.6775 of the height. Slot 2 is at the upper right, ending at
            // 0.42125, and slot 3 is below it starting at 0.43, so the two right-hand slots are
            // only 0.00875 of the height apart.
            case 8:
                RelativeLayout.LayoutParams tenthFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.41666666f * width), (int) (0.34375f * height));
                tenthFirstPhotoLayout.setMargins((int) (0.047916666f * width), (int) (0.33375f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(tenthFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // Slot 2 covers 0.64375 to 0.93541666 of the width and 0.18375 to 0.42125 of the
                // height.
                RelativeLayout.LayoutParams tenthSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.29166666f * width), (int) (0.2375f * height));
                tenthSecondPhotoLayout.setMargins((int) (0.64375f * width), (int) (0.18375f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(tenthSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // Slot 3 starts 0.475 of the width in, just past slot 1's right edge at
                // 0.047916666 + 0.41666666 = 0.46458332, and ends at 0.9375. At width 1080 it is
                // 499 pixels wide, from 499.5.
                RelativeLayout.LayoutParams tenthThirdPhotoLayout = new RelativeLayout.LayoutParams((int) (0.4625f * width), (int) (0.20625f * height));
                tenthThirdPhotoLayout.setMargins((int) (0.475f * width), (int) (0.43f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(tenthThirdPhotoLayout);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));
                break;
            // Three slots stepping down from the upper right to the lower left, with left margins
            // 0.46458334, 0.27083334 and 0.09375 of the width. Slots 1 and 3 share the size
            // 0.41041666 by 0.26. The vertical gaps between consecutive slots are 0.3675 - 0.34125
            // = 0.02625 and 0.69125 - 0.66875 = 0.0225 of the height.
            case 9:
                RelativeLayout.LayoutParams eleventhFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.41041666f * width), (int) (0.26f * height));
                eleventhFirstPhotoLayout.setMargins((int) (0.46458334f * width), (int) (0.08125f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(eleventhFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // The middle slot is the largest, 0.49791667 by 0.30125, which in a 1080 by 1920
                // frame is 537 by 578 pixels, from 537.75 and 578.4.
                RelativeLayout.LayoutParams eleventhSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.49791667f * width), (int) (0.30125f * height));
                eleventhSecondPhotoLayout.setMargins((int) (0.27083334f * width), (int) (0.3675f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(eleventhSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // Reuses slot 1's dimensions; slot 3's bottom lands at 0.95125 of the height and
                // its right edge at 0.50416666 of the width.
                RelativeLayout.LayoutParams eleventhThirdPhotoLayout = new RelativeLayout.LayoutParams((int) (0.41041666f * width), (int) (0.26f * height));
                eleventhThirdPhotoLayout.setMargins((int) (0.09375f * width), (int) (0.69125f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(eleventhThirdPhotoLayout);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));
                break;
            // A large slot 1, 0.76875 by 0.3625, above a level pair of equal slots, each
            // 0.37083334 by 0.2675. Slot 1 ends at 0.57875 of the height and the pair starts at
            // 0.65375, leaving 0.075 between them.
            case 10:
                // At width 1080 slot 1 is 830 pixels wide (from 830.25) and starts 128 pixels in
                // (from 128.25).
                RelativeLayout.LayoutParams tenthFirstPhotoLayout2 = new RelativeLayout.LayoutParams((int) (0.76875f * width), (int) (0.3625f * height));
                tenthFirstPhotoLayout2.setMargins((int) (0.11875f * width), (int) (0.21625f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(tenthFirstPhotoLayout2);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // The pair's left margins are 0.072916664 and 0.56041664 of the width, and their
                // right edges fall near 0.44375 and 0.93125, so about 0.1167 of the width
                // separates them.
                RelativeLayout.LayoutParams tenthSecondPhotoLayout2 = new RelativeLayout.LayoutParams((int) (0.37083334f * width), (int) (0.2675f * height));
                tenthSecondPhotoLayout2.setMargins((int) (0.072916664f * width), (int) (0.65375f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(tenthSecondPhotoLayout2);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // Differs from slot 2 only in its left margin, so the two lower slots stay level
                // and equally sized.
                RelativeLayout.LayoutParams tenthThirdPhotoLayout2 = new RelativeLayout.LayoutParams((int) (0.37083334f * width), (int) (0.2675f * height));
                tenthThirdPhotoLayout2.setMargins((int) (0.56041664f * width), (int) (0.65375f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(tenthThirdPhotoLayout2);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));
                break;
            // Slot 1, 0.27916667 by 0.25, sits on the left from 0.31875 to 0.56875 of the height.
            // Slots 2 and 3 stack on the right: slot 2 ends at 0.4875 and slot 3 starts at 0.515,
            // a vertical gap of 0.0275.
            case 11:
                RelativeLayout.LayoutParams sixteenthFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.27916667f * width), (int) (0.25f * height));
                sixteenthFirstPhotoLayout.setMargins((int) (0.05625f * width), (int) (0.31875f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(sixteenthFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // Slot 2's top margin and height are both 0.24375 of the frame height, so its
                // bottom is at twice that, 0.4875. It begins 0.4 of the width in, about 0.065
                // right of slot 1's edge at 0.33541667, and at width 1080 it is 564 pixels wide
                // (from 564.75).
                RelativeLayout.LayoutParams sixteenthSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.5229167f * width), (int) (0.24375f * height));
                sixteenthSecondPhotoLayout.setMargins((int) (0.4f * width), (int) (0.24375f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(sixteenthSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // Slot 3 spans 0.39791667 to 0.82083335 of the width, starting 0.00208333 left of
                // slot 2 and ending well before slot 2's right edge at 0.9229167.
                RelativeLayout.LayoutParams sixteenthThirdPhotoLayout = new RelativeLayout.LayoutParams((int) (0.42291668f * width), (int) (0.175f * height));
                sixteenthThirdPhotoLayout.setMargins((int) (0.39791667f * width), (int) (0.515f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(sixteenthThirdPhotoLayout);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));
                break;
            // A tall slot 1, 0.42916667 by 0.345, at the upper left, with two slots below: slot 2
            // on the left and a wider slot 3 on the right. Slot 3 starts at 0.46875 of the width,
            // left of slot 1's right edge at 0.48333334, but its top at 0.515 is below slot 1's
            // bottom at 0.48625, so the two do not overlap.
            case 12:
                RelativeLayout.LayoutParams twentyTwoFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.42916667f * width), (int) (0.345f * height));
                twentyTwoFirstPhotoLayout.setMargins((int) (0.054166667f * width), (int) (0.14125f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(twentyTwoFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // Slot 2 is inset further than slot 1, at 0.13333334 of the width against
                // 0.054166667, and begins at 0.51375 of the height, 0.00125 above slot 3. In a
                // 1080 by 1920 frame it is 292 by 434 pixels, from 292.5 and 434.4.
                RelativeLayout.LayoutParams twentyTwoSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.27083334f * width), (int) (0.22625f * height));
                twentyTwoSecondPhotoLayout.setMargins((int) (0.13333334f * width), (int) (0.51375f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(twentyTwoSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // With width 1080 and height 1920, slot 3 is 481 by 388 pixels, from 481.5 and
                // 388.8, and it ends at 0.91458333 of the width.
                RelativeLayout.LayoutParams twentyTwoThirdPhotoLayout = new RelativeLayout.LayoutParams((int) (0.44583333f * width), (int) (0.2025f * height));
                twentyTwoThirdPhotoLayout.setMargins((int) (0.46875f * width), (int) (0.515f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(twentyTwoThirdPhotoLayout);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));
                break;
            // Slot 1 sits near the top, spanning 0.30416667 to 0.68541667 of the width and ending
            // at 0.53 of the height. Slots 2 and 3 lie below on the left and right, starting at
            // 0.61125 and 0.63 of the height, so the lower pair begins at least 0.08125 below slot
            // 1.
            case 13:
                RelativeLayout.LayoutParams fourthteenFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.38125f * width), (int) (0.27625f * height));
                fourthteenFirstPhotoLayout.setMargins((int) (0.30416667f * width), (int) (0.25375f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(fourthteenFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // Slot 2 is 429 by 398 pixels in a 1080 by 1920 frame, from 429.75 and 398.4, and
                // spans 0.060416665 to 0.45833334 of the width.
                RelativeLayout.LayoutParams fourthteenSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.39791667f * width), (int) (0.2075f * height));
                fourthteenSecondPhotoLayout.setMargins((int) (0.060416665f * width), (int) (0.61125f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(fourthteenSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // Slot 3's left margin 0.6f times width 1080 gives 648 pixels. It ends at
                // 0.91666666 of the width and 0.8675 of the height, the lowest edge in this
                // arrangement.
                RelativeLayout.LayoutParams fourthteenThirdPhotoLayout = new RelativeLayout.LayoutParams((int) (0.31666666f * width), (int) (0.2375f * height));
                fourthteenThirdPhotoLayout.setMargins((int) (0.6f * width), (int) (0.63f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(fourthteenThirdPhotoLayout);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));
                break;
            // Four slots in two rows. The top row pairs a wide slot 1 (0.47916666 by 0.23) with a
            // narrow slot 2 (0.24583334 by 0.22625), both starting 0.2275 down. The bottom row
            // swaps them, with narrow slot 3 on the left and wide slot 4 on the right, both
            // starting 0.51125 down.
            case 14:
                RelativeLayout.LayoutParams seventeenthFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.47916666f * width), (int) (0.23f * height));
                seventeenthFirstPhotoLayout.setMargins((int) (0.08125f * width), (int) (0.2275f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(seventeenthFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // Slot 2 begins 0.6625 of the width in, about 0.102 past slot 1's right edge at
                // 0.56041666, and ends at 0.90833334.
                RelativeLayout.LayoutParams seventeenthSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.24583334f * width), (int) (0.22625f * height));
                seventeenthSecondPhotoLayout.setMargins((int) (0.6625f * width), (int) (0.2275f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(seventeenthSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // Slots 1 and 3 share the left margin 0.08125, so the left column stays aligned
                // even though the two widths differ.
                RelativeLayout.LayoutParams seventeenthThirdPhotoLayout = new RelativeLayout.LayoutParams((int) (0.24583334f * width), (int) (0.22625f * height));
                seventeenthThirdPhotoLayout.setMargins((int) (0.08125f * width), (int) (0.51125f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(seventeenthThirdPhotoLayout);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));

                // Slot 4 ends at 0.41875 + 0.47916666 = 0.89791666 of the width, close to slot 2's
                // right edge. In a 1080 by 1920 frame it is 517 by 441 pixels, from 517.5 and
                // 441.6.
                RelativeLayout.LayoutParams seventeenthFourthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.47916666f * width), (int) (0.23f * height));
                seventeenthFourthPhotoLayout.setMargins((int) (0.41875f * width), (int) (0.51125f * height), 0, 0);
                photoSlot4 = fragView.findViewById(R.id.photoSlot4);
                photoSlot4.setLayoutParams(seventeenthFourthPhotoLayout);
                photoSlot4.setPosition(4);

                photoSlot4.setOnLongClickListener(this);
                photoSlot4.setOnDragListener(new PhotoDragListener(photoSlot4));
                break;
            // Four slots in two loose rows: slots 1 and 2 occupy roughly 0.2 to 0.47 of the height
            // and slots 3 and 4 roughly 0.45 to 0.72. Slots 2 and 4 end at nearly the same right
            // edge, 0.90625003 and 0.90625 of the width.
            case 15:
                RelativeLayout.LayoutParams eighteenthFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.28125f * width), (int) (0.26875f * height));
                eighteenthFirstPhotoLayout.setMargins((int) (0.32916668f * width), (int) (0.20125f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(eighteenthFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // Slot 2 starts 0.6666667 of the width in, which at width 1080 is 720 pixels, and
                // is 258 pixels wide (from 258.75). It spans 0.2475 to 0.46 of the height.
                RelativeLayout.LayoutParams eighteenthSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.23958333f * width), (int) (0.2125f * height));
                eighteenthSecondPhotoLayout.setMargins((int) (0.6666667f * width), (int) (0.2475f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(eighteenthSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // Slot 3 starts 0.054166667 of the width in and reaches 0.71625 of the height.
                RelativeLayout.LayoutParams eighteenthThirdPhotoLayout = new RelativeLayout.LayoutParams((int) (0.32708332f * width), (int) (0.2625f * height));
                eighteenthThirdPhotoLayout.setMargins((int) (0.054166667f * width), (int) (0.45375f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(eighteenthThirdPhotoLayout);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));

                // Slot 4 is the widest here at 0.48958334 of the width, 528 pixels at width 1080
                // (from 528.75), and spans 0.5025 to 0.7175 of the height.
                RelativeLayout.LayoutParams eighteenthFourthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.48958334f * width), (int) (0.215f * height));
                eighteenthFourthPhotoLayout.setMargins((int) (0.41666666f * width), (int) (0.5025f * height), 0, 0);
                photoSlot4 = fragView.findViewById(R.id.photoSlot4);
                photoSlot4.setLayoutParams(eighteenthFourthPhotoLayout);
                photoSlot4.setPosition(4);

                photoSlot4.setOnLongClickListener(this);
                photoSlot4.setOnDragListener(new PhotoDragListener(photoSlot4));
                break;
            // Four slots in a diamond: a wide slot at the top, two equal slots left and right in
            // the middle, and a wide slot at the bottom. Slots 1 and 4 both measure 0.48958334 by
            // 0.19625, but their left margins are 0.24166666 and 0.25, so the bottom slot sits
            // 0.00833334 of the width further right.
            case 16:
                // Slot 1 starts only 0.04875 of the height from the top, 93 pixels at height 1920
                // (from 93.6), and ends at 0.245.
                RelativeLayout.LayoutParams twentythirdFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.48958334f * width), (int) (0.19625f * height));
                twentythirdFirstPhotoLayout.setMargins((int) (0.24166666f * width), (int) (0.04875f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(twentythirdFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // The middle pair, 0.30625 by 0.2875 each, share the top 0.27 and end at 0.5575 of
                // the height. Slot 2 spans 0.047916666 to 0.35416666 of the width, 330 pixels at
                // width 1080 (from 330.75).
                RelativeLayout.LayoutParams twentythirdSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.30625f * width), (int) (0.2875f * height));
                twentythirdSecondPhotoLayout.setMargins((int) (0.047916666f * width), (int) (0.27f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(twentythirdSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // Slot 3's right edge is at 0.63125 + 0.30625 = 0.9375, leaving 0.0625 of the
                // width to the right side, slightly more than slot 2's 0.0479 from the left.
                RelativeLayout.LayoutParams twentythirdThirdPhotoLayout = new RelativeLayout.LayoutParams((int) (0.30625f * width), (int) (0.2875f * height));
                twentythirdThirdPhotoLayout.setMargins((int) (0.63125f * width), (int) (0.27f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(twentythirdThirdPhotoLayout);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));

                // Slot 4 starts at 0.5975 of the height, 0.04 below the middle pair, and ends at
                // 0.79375.
                RelativeLayout.LayoutParams twentythirdFourthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.48958334f * width), (int) (0.19625f * height));
                twentythirdFourthPhotoLayout.setMargins((int) (0.25f * width), (int) (0.5975f * height), 0, 0);
                photoSlot4 = fragView.findViewById(R.id.photoSlot4);
                photoSlot4.setLayoutParams(twentythirdFourthPhotoLayout);
                photoSlot4.setPosition(4);

                photoSlot4.setOnLongClickListener(this);
                photoSlot4.setOnDragListener(new PhotoDragListener(photoSlot4));
                break;
            // Four slots in a two-by-two pattern: large slots 1 and 4 at the upper left and lower
            // right, and smaller slots 2 and 3 in the other two corners. Slot 1 ends at 0.48625 of
            // the height and slot 4 starts at 0.52125.
            case 17:
                // Slot 1's top margin at height 1920 is 273 pixels, from 273.6; the slot spans
                // 0.05 to 0.46666666 of the width.
                RelativeLayout.LayoutParams twentyfourthFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.41666666f * width), (int) (0.34375f * height));
                twentyfourthFirstPhotoLayout.setMargins((int) (0.05f * width), (int) (0.1425f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(twentyfourthFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // Slot 2 spans 0.53125 to 0.79166666 of the width and 0.285 to 0.49875 of the
                // height, so it ends slightly lower than slot 1.
                RelativeLayout.LayoutParams twentyfourthSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.26041666f * width), (int) (0.21375f * height));
                twentyfourthSecondPhotoLayout.setMargins((int) (0.53125f * width), (int) (0.285f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(twentyfourthSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // Slot 3 spans 0.20416667 to 0.4625 of the width, inside slot 1's horizontal span,
                // and 0.51375 to 0.72625 of the height.
                RelativeLayout.LayoutParams twentyfourthThirdPhotoLayout = new RelativeLayout.LayoutParams((int) (0.25833333f * width), (int) (0.2125f * height));
                twentyfourthThirdPhotoLayout.setMargins((int) (0.20416667f * width), (int) (0.51375f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(twentyfourthThirdPhotoLayout);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));

                // Slot 4 is the largest, 0.42916667 by 0.3475, or 463 by 667 pixels in a 1080 by
                // 1920 frame (from 463.5 and 667.2); it ends at 0.93958337 of the width and
                // 0.86875 of the height.
                RelativeLayout.LayoutParams twentyfourthFourthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.42916667f * width), (int) (0.3475f * height));
                twentyfourthFourthPhotoLayout.setMargins((int) (0.5104167f * width), (int) (0.52125f * height), 0, 0);
                photoSlot4 = fragView.findViewById(R.id.photoSlot4);
                photoSlot4.setLayoutParams(twentyfourthFourthPhotoLayout);
                photoSlot4.setPosition(4);

                photoSlot4.setOnLongClickListener(this);
                photoSlot4.setOnDragListener(new PhotoDragListener(photoSlot4));
                break;
            // A two-by-two grid of identical slots, each 0.37083334 by 0.2225. The left margins
            // 0.08541667 and 0.53541666 are exactly 0.45 of the width apart, and the top margins
            // 0.1675 and 0.62375 are 0.45625 of the height apart.
            case 18:
                // With width 1080 and height 1920 each slot is 400 by 427 pixels, from 400.5 and
                // 427.2, and slot 1 starts 92 pixels in and 321 pixels down.
                RelativeLayout.LayoutParams twentyfirstFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.37083334f * width), (int) (0.2225f * height));
                twentyfirstFirstPhotoLayout.setMargins((int) (0.08541667f * width), (int) (0.1675f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(twentyfirstFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // Same row as slot 1. The column gap is 0.45 - 0.37083334 = 0.07916666 of the
                // width; after truncation at width 1080 it is 578 - (92 + 400) = 86 pixels.
                RelativeLayout.LayoutParams twentyfirstSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.37083334f * width), (int) (0.2225f * height));
                twentyfirstSecondPhotoLayout.setMargins((int) (0.53541666f * width), (int) (0.1675f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(twentyfirstSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // Second row, left column. Its top at 0.62375 leaves 0.23375 of the height between
                // slot 1's bottom at 0.39 and this row.
                RelativeLayout.LayoutParams twentyfirstThirdPhotoLayout = new RelativeLayout.LayoutParams((int) (0.37083334f * width), (int) (0.2225f * height));
                twentyfirstThirdPhotoLayout.setMargins((int) (0.08541667f * width), (int) (0.62375f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(twentyfirstThirdPhotoLayout);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));

                // Slot 4 combines slot 2's left margin with slot 3's top margin to complete the
                // grid. All four share one size, so changing it means editing all four parameter
                // lines.
                RelativeLayout.LayoutParams twentyfirstFourthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.37083334f * width), (int) (0.2225f * height));
                twentyfirstFourthPhotoLayout.setMargins((int) (0.53541666f * width), (int) (0.62375f * height), 0, 0);
                photoSlot4 = fragView.findViewById(R.id.photoSlot4);
                photoSlot4.setLayoutParams(twentyfirstFourthPhotoLayout);
                photoSlot4.setPosition(4);

                photoSlot4.setOnLongClickListener(this);
                photoSlot4.setOnDragListener(new PhotoDragListener(photoSlot4));
                break;
            // Two equal small slots near the top and two larger, unequal slots below. Slots 1 and
            // 2 are each 0.26041666 by 0.125, and slot 2 sits 0.03 of the height higher than slot
            // 1 (0.2475 against 0.2775).
            case 19:
                RelativeLayout.LayoutParams twentythirdFirstPhotoLayout2 = new RelativeLayout.LayoutParams((int) (0.26041666f * width), (int) (0.125f * height));
                twentythirdFirstPhotoLayout2.setMargins((int) (0.17291667f * width), (int) (0.2775f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(twentythirdFirstPhotoLayout2);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // At width 1080 and height 1920 both upper slots are 281 by 240 pixels; 0.125f is
                // exact in binary, so the height has nothing to truncate.
                RelativeLayout.LayoutParams twentythirdSecondPhotoLayout2 = new RelativeLayout.LayoutParams((int) (0.26041666f * width), (int) (0.125f * height));
                twentythirdSecondPhotoLayout2.setMargins((int) (0.625f * width), (int) (0.2475f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(twentythirdSecondPhotoLayout2);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // Slot 3 starts 0.041666668 of the width in and 0.55125 of the height down, ending
                // at 0.35 and 0.73625.
                RelativeLayout.LayoutParams twentythirdThirdPhotoLayout2 = new RelativeLayout.LayoutParams((int) (0.30833334f * width), (int) (0.185f * height));
                twentythirdThirdPhotoLayout2.setMargins((int) (0.041666668f * width), (int) (0.55125f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(twentythirdThirdPhotoLayout2);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));

                // Slot 4 reaches 0.65 + 0.33541667 = 0.98541667 of the width and spans 0.48625 to
                // 0.655 of the height, so it begins higher than slot 3.
                RelativeLayout.LayoutParams twentythirdFourthPhotoLayout2 = new RelativeLayout.LayoutParams((int) (0.33541667f * width), (int) (0.16875f * height));
                twentythirdFourthPhotoLayout2.setMargins((int) (0.65f * width), (int) (0.48625f * height), 0, 0);
                photoSlot4 = fragView.findViewById(R.id.photoSlot4);
                photoSlot4.setLayoutParams(twentythirdFourthPhotoLayout2);
                photoSlot4.setPosition(4);

                photoSlot4.setOnLongClickListener(this);
                photoSlot4.setOnDragListener(new PhotoDragListener(photoSlot4));
                break;
            // Slots 1 and 2 share the top margin 0.1725 and form the upper row at the left and
            // right. Slot 3 is a wide strip at the lower left, and slot 4 is a smaller slot at the
            // right whose height range lies between the two rows.
            case 20:
                // Slot 1 spans 0.06666667 to 0.33750001 of the width and ends at 0.34625 of the
                // height.
                RelativeLayout.LayoutParams twentydFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.27083334f * width), (int) (0.17375f * height));
                twentydFirstPhotoLayout.setMargins((int) (0.06666667f * width), (int) (0.1725f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(twentydFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // Slot 2 is 0.28333333 by 0.16, slightly wider but shorter than slot 1's
                // 0.27083334 by 0.17375, so their bottoms differ: 0.3325 against 0.34625.
                RelativeLayout.LayoutParams twentydSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.28333333f * width), (int) (0.16f * height));
                twentydSecondPhotoLayout.setMargins((int) (0.625f * width), (int) (0.1725f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(twentydSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // Slot 3 is the widest, 0.47083333 of the width, or 508 pixels at width 1080 (from
                // about 508.5), and spans 0.43 to 0.58 of the height.
                RelativeLayout.LayoutParams twentydThirdPhotoLayout = new RelativeLayout.LayoutParams((int) (0.47083333f * width), (int) (0.15f * height));
                twentydThirdPhotoLayout.setMargins((int) (0.075f * width), (int) (0.43f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(twentydThirdPhotoLayout);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));

                // Slot 4 shares slot 2's height of 0.16 and starts 0.7 of the width in, ending at
                // 0.94791667. Its top at 0.3775 is 0.045 below slot 2's bottom.
                RelativeLayout.LayoutParams twentydFourthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.24791667f * width), (int) (0.16f * height));
                twentydFourthPhotoLayout.setMargins((int) (0.7f * width), (int) (0.3775f * height), 0, 0);
                photoSlot4 = fragView.findViewById(R.id.photoSlot4);
                photoSlot4.setLayoutParams(twentydFourthPhotoLayout);
                photoSlot4.setPosition(4);

                photoSlot4.setOnLongClickListener(this);
                photoSlot4.setOnDragListener(new PhotoDragListener(photoSlot4));
                break;
            // Slots 1 and 3 sit against the left side at 0.0125 of the width, and slots 2 and 4
            // sit to the right. Slot 1, the largest at 0.45416668 by 0.27375, and slot 2 end at
            // almost the same height, 0.355 and 0.3575.
            case 21:
                // In a 1080 by 1920 frame slot 1 is 490 by 525 pixels (from 490.5 and 525.6) and
                // starts 13 pixels in (from 13.5).
                RelativeLayout.LayoutParams thirdFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.45416668f * width), (int) (0.27375f * height));
                thirdFirstPhotoLayout.setMargins((int) (0.0125f * width), (int) (0.08125f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(thirdFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // Slot 2 spans 0.65416664 to 0.88958331 of the width and 0.22375 to 0.3575 of the
                // height.
                RelativeLayout.LayoutParams thirdSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.23541667f * width), (int) (0.13375f * height));
                thirdSecondPhotoLayout.setMargins((int) (0.65416664f * width), (int) (0.22375f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(thirdSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // Slot 3 is 0.375 by 0.17375; 0.375f is exact, so at width 1080 it is exactly 405
                // pixels wide. It spans 0.54375 to 0.7175 of the height.
                RelativeLayout.LayoutParams thirdThirdPhotoLayout = new RelativeLayout.LayoutParams((int) (0.375f * width), (int) (0.17375f * height));
                thirdThirdPhotoLayout.setMargins((int) (0.0125f * width), (int) (0.54375f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(thirdThirdPhotoLayout);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));

                // Slot 4 reaches 0.97708337 of the width and spans 0.4525 to 0.64375 of the
                // height, so it begins above slot 3.
                RelativeLayout.LayoutParams thirdFourthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.34166667f * width), (int) (0.19125f * height));
                thirdFourthPhotoLayout.setMargins((int) (0.6354167f * width), (int) (0.4525f * height), 0, 0);
                photoSlot4 = fragView.findViewById(R.id.photoSlot4);
                photoSlot4.setLayoutParams(thirdFourthPhotoLayout);
                photoSlot4.setPosition(4);

                photoSlot4.setOnLongClickListener(this);
                photoSlot4.setOnDragListener(new PhotoDragListener(photoSlot4));
                break;
            // Four slots zigzagging down the frame: slot 1 near the top middle, slot 2 at the
            // left, slot 3 at the right and slot 4 at the left again. Each starts lower than the
            // one before, at 0.11125, 0.315, 0.35625 and 0.48375 of the height.
            case 22:
                // Slot 1 is 321 by 230 pixels in a 1080 by 1920 frame, from 321.75 and 230.4.
                RelativeLayout.LayoutParams twentysecondFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.29791668f * width), (int) (0.12f * height));
                twentysecondFirstPhotoLayout.setMargins((int) (0.35f * width), (int) (0.11125f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(twentysecondFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // Slot 2 starts 0.022916667 of the width in and is 0.30416667 by 0.1275.
                RelativeLayout.LayoutParams twentysecondSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.30416667f * width), (int) (0.1275f * height));
                twentysecondSecondPhotoLayout.setMargins((int) (0.022916667f * width), (int) (0.315f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(twentysecondSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // Slot 3 runs from 0.65625 to 0.98541668 of the width and ends at 0.495 of the
                // height.
                RelativeLayout.LayoutParams twentysecondThirdPhotoLayout = new RelativeLayout.LayoutParams((int) (0.32916668f * width), (int) (0.13875f * height));
                twentysecondThirdPhotoLayout.setMargins((int) (0.65625f * width), (int) (0.35625f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(twentysecondThirdPhotoLayout);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));

                // Slot 4 is the largest, 0.38958332 by 0.1675, and ends at 0.65125 of the height.
                RelativeLayout.LayoutParams twentysecondFourthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.38958332f * width), (int) (0.1675f * height));
                twentysecondFourthPhotoLayout.setMargins((int) (0.0625f * width), (int) (0.48375f * height), 0, 0);
                photoSlot4 = fragView.findViewById(R.id.photoSlot4);
                photoSlot4.setLayoutParams(twentysecondFourthPhotoLayout);
                photoSlot4.setPosition(4);

                photoSlot4.setOnLongClickListener(this);
                photoSlot4.setOnDragListener(new PhotoDragListener(photoSlot4));
                break;
            // Four small slots in two staggered pairs, slots 1 and 2 in the upper half and slots 3
            // and 4 lower down. In each pair the right-hand slot starts lower than the left-hand
            // one: 0.29625 against 0.22875, and 0.4975 against 0.45375.
            case 23:
                // Slot 1 is 238 by 242 pixels in a 1080 by 1920 frame, from 238.5 and 242.4.
                RelativeLayout.LayoutParams seventeenthFirstPhotoLayout2 = new RelativeLayout.LayoutParams((int) (0.22083333f * width), (int) (0.12625f * height));
                seventeenthFirstPhotoLayout2.setMargins((int) (0.22291666f * width), (int) (0.22875f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(seventeenthFirstPhotoLayout2);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // Slot 2 spans 0.57916665 to 0.82083331 of the width and 0.29625 to 0.4275 of the
                // height.
                RelativeLayout.LayoutParams seventeenthSecondPhotoLayout2 = new RelativeLayout.LayoutParams((int) (0.24166666f * width), (int) (0.13125f * height));
                seventeenthSecondPhotoLayout2.setMargins((int) (0.57916665f * width), (int) (0.29625f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(seventeenthSecondPhotoLayout2);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // Slot 3 is the smallest here, 0.19791667 by 0.105, ending at 0.29583334 of the
                // width.
                RelativeLayout.LayoutParams seventeenthThirdPhotoLayout2 = new RelativeLayout.LayoutParams((int) (0.19791667f * width), (int) (0.105f * height));
                seventeenthThirdPhotoLayout2.setMargins((int) (0.09791667f * width), (int) (0.45375f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(seventeenthThirdPhotoLayout2);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));

                // Slot 4 begins 0.7 of the width in and ends at 0.9. At width 1080 the 0.2f factor
                // gives 216 pixels.
                RelativeLayout.LayoutParams seventeenthFourthPhotoLayout2 = new RelativeLayout.LayoutParams((int) (0.2f * width), (int) (0.10625f * height));
                seventeenthFourthPhotoLayout2.setMargins((int) (0.7f * width), (int) (0.4975f * height), 0, 0);
                photoSlot4 = fragView.findViewById(R.id.photoSlot4);
                photoSlot4.setLayoutParams(seventeenthFourthPhotoLayout2);
                photoSlot4.setPosition(4);

                photoSlot4.setOnLongClickListener(this);
                photoSlot4.setOnDragListener(new PhotoDragListener(photoSlot4));
                break;
            // Four slots that shrink in numbering order: widths 0.21666667, 0.16666667, 0.14791666
            // and 0.1375 of the frame width, and heights 0.175, 0.15375, 0.13375 and 0.11375 of
            // its height, with slots 3 and 4 each 0.02 shorter than the slot before.
            case 24:
                // Slot 1 spans 0.32916668 to 0.54583335 of the width and 0.18625 to 0.36125 of the
                // height.
                RelativeLayout.LayoutParams sixFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.21666667f * width), (int) (0.175f * height));
                sixFirstPhotoLayout.setMargins((int) (0.32916668f * width), (int) (0.18625f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(sixFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // Slot 2 sits at the right, from 0.73541665 to 0.90208332 of the width, and starts
                // at 0.34125 of the height.
                RelativeLayout.LayoutParams sixSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.16666667f * width), (int) (0.15375f * height));
                sixSecondPhotoLayout.setMargins((int) (0.73541665f * width), (int) (0.34125f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(sixSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // In a 1080 by 1920 frame slot 3 is 159 by 256 pixels (from 159.75 and 256.8) and
                // starts 121 pixels in (from 121.5).
                RelativeLayout.LayoutParams sixThirdPhotoLayout = new RelativeLayout.LayoutParams((int) (0.14791666f * width), (int) (0.13375f * height));
                sixThirdPhotoLayout.setMargins((int) (0.1125f * width), (int) (0.46875f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(sixThirdPhotoLayout);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));

                // Slot 4, the smallest, starts at 0.56625 of the height, below slot 2's bottom at
                // 0.495.
                RelativeLayout.LayoutParams sixFourthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.1375f * width), (int) (0.11375f * height));
                sixFourthPhotoLayout.setMargins((int) (0.7104167f * width), (int) (0.56625f * height), 0, 0);
                photoSlot4 = fragView.findViewById(R.id.photoSlot4);
                photoSlot4.setLayoutParams(sixFourthPhotoLayout);
                photoSlot4.setPosition(4);

                photoSlot4.setOnLongClickListener(this);
                photoSlot4.setOnDragListener(new PhotoDragListener(photoSlot4));
                break;
            // Four slots in two rows. Slots 1 and 4 are the same size, 0.33333334 by 0.25; slots 2
            // and 3 share the height 0.23 but differ in width. Slots 2 and 4 share the left margin
            // 0.5229167, and slots 3 and 4 share the top 0.45625.
            case 25:
                // Slot 1 is 360 by 480 pixels in a 1080 by 1920 frame and starts 139 pixels in and
                // 273 down, from 139.5 and 273.6.
                RelativeLayout.LayoutParams sevenFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.33333334f * width), (int) (0.25f * height));
                sevenFirstPhotoLayout.setMargins((int) (0.12916666f * width), (int) (0.1425f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(sevenFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // Slot 2 ends at 0.9041667 of the width and 0.39375 of the height, within 0.00125
                // of slot 1's bottom at 0.3925.
                RelativeLayout.LayoutParams sevenSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.38125f * width), (int) (0.23f * height));
                sevenSecondPhotoLayout.setMargins((int) (0.5229167f * width), (int) (0.16375f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(sevenSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // Slot 3 spans 0.079166666 to 0.45 of the width.
                RelativeLayout.LayoutParams sevenThirdPhotoLayout = new RelativeLayout.LayoutParams((int) (0.37083334f * width), (int) (0.23f * height));
                sevenThirdPhotoLayout.setMargins((int) (0.079166666f * width), (int) (0.45625f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(sevenThirdPhotoLayout);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));

                // Slot 4 ends at 0.70625 of the height, 0.02 below slot 3's bottom at 0.68625,
                // because it is the taller shape.
                RelativeLayout.LayoutParams sevenFourthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.33333334f * width), (int) (0.25f * height));
                sevenFourthPhotoLayout.setMargins((int) (0.5229167f * width), (int) (0.45625f * height), 0, 0);
                photoSlot4 = fragView.findViewById(R.id.photoSlot4);
                photoSlot4.setLayoutParams(sevenFourthPhotoLayout);
                photoSlot4.setPosition(4);

                photoSlot4.setOnLongClickListener(this);
                photoSlot4.setOnDragListener(new PhotoDragListener(photoSlot4));
                break;
            // All four slots sit in the lower part of the frame, the highest starting at 0.41625
            // of the height. Slots 1 and 2 stack on the left, slot 3 is in the middle and slot 4
            // is at the right.
            case 26:
                // Slot 1 is 213 by 249 pixels in a 1080 by 1920 frame, from 213.75 and 249.6.
                RelativeLayout.LayoutParams twentySixFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.19791667f * width), (int) (0.13f * height));
                twentySixFirstPhotoLayout.setMargins((int) (0.09791667f * width), (int) (0.41625f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(twentySixFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // Slot 2 is under slot 1: slot 1 ends at 0.54625 and slot 2 starts at 0.63375 of
                // the height and reaches 0.87875, the lowest edge here.
                RelativeLayout.LayoutParams twentySixSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.25416666f * width), (int) (0.245f * height));
                twentySixSecondPhotoLayout.setMargins((int) (0.060416665f * width), (int) (0.63375f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(twentySixSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // Slot 3 starts at 0.4 of the width and spans 0.52625 to 0.7675 of the height.
                RelativeLayout.LayoutParams twentySixThirdPhotoLayout = new RelativeLayout.LayoutParams((int) (0.23958333f * width), (int) (0.24125f * height));
                twentySixThirdPhotoLayout.setMargins((int) (0.4f * width), (int) (0.52625f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(twentySixThirdPhotoLayout);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));

                // Slot 4 ends at 0.98333332 of the width and spans 0.43375 to 0.6425 of the
                // height.
                RelativeLayout.LayoutParams twentySixFourthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.26041666f * width), (int) (0.20875f * height));
                twentySixFourthPhotoLayout.setMargins((int) (0.72291666f * width), (int) (0.43375f * height), 0, 0);
                photoSlot4 = fragView.findViewById(R.id.photoSlot4);
                photoSlot4.setLayoutParams(twentySixFourthPhotoLayout);
                photoSlot4.setPosition(4);

                photoSlot4.setOnLongClickListener(this);
                photoSlot4.setOnDragListener(new PhotoDragListener(photoSlot4));
                break;
            // Four slots in a cross. Slots 1 and 4 have the same size and the same left margin
            // 0.3625 and sit above and below. Slots 2 and 3 share a size and lie left and right in
            // the middle, their tops differing by only 0.0025.
            case 27:
                // The top and bottom slots are 301 by 441 pixels in a 1080 by 1920 frame, from
                // 301.5 and 441.6.
                RelativeLayout.LayoutParams secondSecondSixFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.27916667f * width), (int) (0.23f * height));
                secondSecondSixFirstPhotoLayout.setMargins((int) (0.3625f * width), (int) (0.105f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(secondSecondSixFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // Slot 2 covers 0.05625 to 0.44583332 of the width and 0.39375 to 0.555 of the
                // height; slot 1 ends at 0.335, leaving 0.05875 between them.
                RelativeLayout.LayoutParams secondSecondSixSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.38958332f * width), (int) (0.16125f * height));
                secondSecondSixSecondPhotoLayout.setMargins((int) (0.05625f * width), (int) (0.39375f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(secondSecondSixSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // Slot 3 covers 0.54375 to 0.93333332 of the width, about 0.098 right of slot 2's
                // edge.
                RelativeLayout.LayoutParams secondSecondSixThirdPhotoLayout = new RelativeLayout.LayoutParams((int) (0.38958332f * width), (int) (0.16125f * height));
                secondSecondSixThirdPhotoLayout.setMargins((int) (0.54375f * width), (int) (0.39625f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(secondSecondSixThirdPhotoLayout);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));

                // Slot 4 starts at 0.61125 of the height, 0.05375 below slot 3's bottom at 0.5575.
                RelativeLayout.LayoutParams secondSecondSixFourthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.27916667f * width), (int) (0.23f * height));
                secondSecondSixFourthPhotoLayout.setMargins((int) (0.3625f * width), (int) (0.61125f * height), 0, 0);
                photoSlot4 = fragView.findViewById(R.id.photoSlot4);
                photoSlot4.setLayoutParams(secondSecondSixFourthPhotoLayout);
                photoSlot4.setPosition(4);

                photoSlot4.setOnLongClickListener(this);
                photoSlot4.setOnDragListener(new PhotoDragListener(photoSlot4));
                break;
            // Five slots of one size, 0.32916668 by 0.20875, at staggered positions down the
            // frame. The lowest, slot 5, ends at 0.765 + 0.20875 = 0.97375 of the height and at
            // 0.98958334 of the width.
            case 28:
                // Every slot here is 355 by 400 pixels in a 1080 by 1920 frame, from 355.5 and
                // 400.8.
                RelativeLayout.LayoutParams twentyeightFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.32916668f * width), (int) (0.20875f * height));
                twentyeightFirstPhotoLayout.setMargins((int) (0.35625f * width), (int) (0.19125f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(twentyeightFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // Slot 2 starts at 0.495 of the height, 0.095 below slot 1's bottom at 0.4.
                RelativeLayout.LayoutParams twentyeightSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.32916668f * width), (int) (0.20875f * height));
                twentyeightSecondPhotoLayout.setMargins((int) (0.1375f * width), (int) (0.495f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(twentyeightSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // Slot 3 starts 0.02625 of the height higher than slot 2 (0.46875 against 0.495).
                RelativeLayout.LayoutParams twentyeightThirdPhotoLayout = new RelativeLayout.LayoutParams((int) (0.32916668f * width), (int) (0.20875f * height));
                twentyeightThirdPhotoLayout.setMargins((int) (0.5541667f * width), (int) (0.46875f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(twentyeightThirdPhotoLayout);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));

                // Slot 4 starts at 0.73875 of the height and ends at 0.9475.
                RelativeLayout.LayoutParams twentyeightFourthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.32916668f * width), (int) (0.20875f * height));
                twentyeightFourthPhotoLayout.setMargins((int) (0.19166666f * width), (int) (0.73875f * height), 0, 0);
                photoSlot4 = fragView.findViewById(R.id.photoSlot4);
                photoSlot4.setLayoutParams(twentyeightFourthPhotoLayout);
                photoSlot4.setPosition(4);

                photoSlot4.setOnLongClickListener(this);
                photoSlot4.setOnDragListener(new PhotoDragListener(photoSlot4));

                // This case is the first to look up photoSlot5, so the layout passed with it must
                // contain that id.
                RelativeLayout.LayoutParams twentyeightFifthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.32916668f * width), (int) (0.20875f * height));
                twentyeightFifthPhotoLayout.setMargins((int) (0.66041666f * width), (int) (0.765f * height), 0, 0);
                photoSlot5 = fragView.findViewById(R.id.photoSlot5);
                photoSlot5.setLayoutParams(twentyeightFifthPhotoLayout);
                photoSlot5.setPosition(5);

                photoSlot5.setOnLongClickListener(this);
                photoSlot5.setOnDragListener(new PhotoDragListener(photoSlot5));
                break;
            // Slots 1 and 4 share the size 0.24791667 by 0.2175, slots 2 and 3 share 0.29583332 by
            // 0.1075, and slot 5 is a wide strip, 0.5416667 by 0.185. Slots 2 and 3 stack at the
            // right with 0.285 - 0.235 = 0.05 of the height between them.
            case 29:
                // Slot 1 is 267 by 417 pixels in a 1080 by 1920 frame, from 267.75 and 417.6.
                RelativeLayout.LayoutParams twentySeventhFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.24791667f * width), (int) (0.2175f * height));
                twentySeventhFirstPhotoLayout.setMargins((int) (0.27291667f * width), (int) (0.18375f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(twentySeventhFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // Slot 2 starts 0.6166667 of the width in and 0.1275 of the height down, and is
                // 319 pixels wide at width 1080 (from 319.5).
                RelativeLayout.LayoutParams twentySeventhSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.29583332f * width), (int) (0.1075f * height));
                twentySeventhSecondPhotoLayout.setMargins((int) (0.6166667f * width), (int) (0.1275f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(twentySeventhSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // Slot 3's left margin, 0.61875, is about 0.002 larger than slot 2's.
                RelativeLayout.LayoutParams twentySeventhThirdPhotoLayout = new RelativeLayout.LayoutParams((int) (0.29583332f * width), (int) (0.1075f * height));
                twentySeventhThirdPhotoLayout.setMargins((int) (0.61875f * width), (int) (0.285f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(twentySeventhThirdPhotoLayout);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));

                // Slot 4 sits at the left, from 0.075 to 0.32291667 of the width and 0.445 to
                // 0.6625 of the height.
                RelativeLayout.LayoutParams twentySeventhFourthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.24791667f * width), (int) (0.2175f * height));
                twentySeventhFourthPhotoLayout.setMargins((int) (0.075f * width), (int) (0.445f * height), 0, 0);
                photoSlot4 = fragView.findViewById(R.id.photoSlot4);
                photoSlot4.setLayoutParams(twentySeventhFourthPhotoLayout);
                photoSlot4.setPosition(4);

                photoSlot4.setOnLongClickListener(this);
                photoSlot4.setOnDragListener(new PhotoDragListener(photoSlot4));

                // Slot 5 spans 0.375 to 0.9166667 of the width and starts at 0.44125, 0.00375
                // above slot 4.
                RelativeLayout.LayoutParams twentySeventhFifthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.5416667f * width), (int) (0.185f * height));
                twentySeventhFifthPhotoLayout.setMargins((int) (0.375f * width), (int) (0.44125f * height), 0, 0);
                photoSlot5 = fragView.findViewById(R.id.photoSlot5);
                photoSlot5.setLayoutParams(twentySeventhFifthPhotoLayout);
                photoSlot5.setPosition(5);

                photoSlot5.setOnLongClickListener(this);
                photoSlot5.setOnDragListener(new PhotoDragListener(photoSlot5));
                break;
            // Five slots of five different sizes, placed between 0.21375 and 0.7775 of the height.
            // Slots 2 and 5 share the width 0.22916667 but not the height.
            case 30:
                // Slot 1 is 335 pixels wide at width 1080 (from 335.25) and starts 429 pixels in
                // (from 429.75).
                RelativeLayout.LayoutParams twentyeightFirstPhotoLayout2 = new RelativeLayout.LayoutParams((int) (0.31041667f * width), (int) (0.18125f * height));
                twentyeightFirstPhotoLayout2.setMargins((int) (0.39791667f * width), (int) (0.21375f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(twentyeightFirstPhotoLayout2);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // Slot 2 lies left of and below slot 1's top, spanning 0.3625 to 0.4925 of the
                // height.
                RelativeLayout.LayoutParams twentyeightSecondPhotoLayout2 = new RelativeLayout.LayoutParams((int) (0.22916667f * width), (int) (0.13f * height));
                twentyeightSecondPhotoLayout2.setMargins((int) (0.09791667f * width), (int) (0.3625f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(twentyeightSecondPhotoLayout2);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // Slot 3 ends at 0.94166665 of the width and 0.57 of the height.
                RelativeLayout.LayoutParams twentyeightThirdPhotoLayout2 = new RelativeLayout.LayoutParams((int) (0.26875f * width), (int) (0.16875f * height));
                twentyeightThirdPhotoLayout2.setMargins((int) (0.67291665f * width), (int) (0.40125f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(twentyeightThirdPhotoLayout2);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));

                // Slot 4 spans 0.60375 to 0.7325 of the height at the left.
                RelativeLayout.LayoutParams twentyeightFourthPhotoLayout2 = new RelativeLayout.LayoutParams((int) (0.21666667f * width), (int) (0.12875f * height));
                twentyeightFourthPhotoLayout2.setMargins((int) (0.075f * width), (int) (0.60375f * height), 0, 0);
                photoSlot4 = fragView.findViewById(R.id.photoSlot4);
                photoSlot4.setLayoutParams(twentyeightFourthPhotoLayout2);
                photoSlot4.setPosition(4);

                photoSlot4.setOnLongClickListener(this);
                photoSlot4.setOnDragListener(new PhotoDragListener(photoSlot4));

                // Slot 5 spans 0.69375 to 0.92291667 of the width and 0.66 to 0.7775 of the
                // height, the lowest edge in this case.
                RelativeLayout.LayoutParams twentyeightFifthPhotoLayout2 = new RelativeLayout.LayoutParams((int) (0.22916667f * width), (int) (0.1175f * height));
                twentyeightFifthPhotoLayout2.setMargins((int) (0.69375f * width), (int) (0.66f * height), 0, 0);
                photoSlot5 = fragView.findViewById(R.id.photoSlot5);
                photoSlot5.setLayoutParams(twentyeightFifthPhotoLayout2);
                photoSlot5.setPosition(5);

                photoSlot5.setOnLongClickListener(this);
                photoSlot5.setOnDragListener(new PhotoDragListener(photoSlot5));
                break;
            // Five identical slots, 0.17708333 by 0.14, at scattered positions. The lowest, slot
            // 5, ends at 0.8075 + 0.14 = 0.9475 of the height.
            case 31:
                // Each slot here is 191 by 268 pixels in a 1080 by 1920 frame, from 191.25 and
                // 268.8.
                RelativeLayout.LayoutParams nineteenFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.17708333f * width), (int) (0.14f * height));
                nineteenFirstPhotoLayout.setMargins((int) (0.34791666f * width), (int) (0.2175f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(nineteenFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // Slot 2 sits right of slot 1 and 0.14875 of the height lower.
                RelativeLayout.LayoutParams nineteenSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.17708333f * width), (int) (0.14f * height));
                nineteenSecondPhotoLayout.setMargins((int) (0.64375f * width), (int) (0.36625f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(nineteenSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // Slot 3 is at the left, 0.1125 of the width in, and its top is 0.0125 below slot
                // 2's.
                RelativeLayout.LayoutParams nineteenThirdPhotoLayout = new RelativeLayout.LayoutParams((int) (0.17708333f * width), (int) (0.14f * height));
                nineteenThirdPhotoLayout.setMargins((int) (0.1125f * width), (int) (0.37875f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(nineteenThirdPhotoLayout);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));

                // Slot 4 starts 0.035416666 of the width in and 0.63875 of the height down.
                RelativeLayout.LayoutParams nineteenFourthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.17708333f * width), (int) (0.14f * height));
                nineteenFourthPhotoLayout.setMargins((int) (0.035416666f * width), (int) (0.63875f * height), 0, 0);
                photoSlot4 = fragView.findViewById(R.id.photoSlot4);
                photoSlot4.setLayoutParams(nineteenFourthPhotoLayout);
                photoSlot4.setPosition(4);

                photoSlot4.setOnLongClickListener(this);
                photoSlot4.setOnDragListener(new PhotoDragListener(photoSlot4));

                // Slot 5 ends at 0.6791667 + 0.17708333 = 0.85625003 of the width.
                RelativeLayout.LayoutParams nineteenFifthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.17708333f * width), (int) (0.14f * height));
                nineteenFifthPhotoLayout.setMargins((int) (0.6791667f * width), (int) (0.8075f * height), 0, 0);
                photoSlot5 = fragView.findViewById(R.id.photoSlot5);
                photoSlot5.setLayoutParams(nineteenFifthPhotoLayout);
                photoSlot5.setPosition(5);

                photoSlot5.setOnLongClickListener(this);
                photoSlot5.setOnDragListener(new PhotoDragListener(photoSlot5));
                break;
            // Five slots of different sizes covering most of the frame, from 0.0375 to 0.97 of the
            // height. Slot 3, the largest at 0.5833333 by 0.3525, sits in the middle between the
            // top pair and the bottom pair.
            case 32:
                // Slot 1 is 508 by 540 pixels in a 1080 by 1920 frame; 0.28125f is exact in
                // binary, so the height is exactly 540.
                RelativeLayout.LayoutParams thirtyTwoFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.47083333f * width), (int) (0.28125f * height));
                thirtyTwoFirstPhotoLayout.setMargins((int) (0.06875f * width), (int) (0.0375f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(thirtyTwoFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // Slot 2 starts at 0.0775 of the height, 0.04 below slot 1's top, and ends at
                // 0.92708336 of the width.
                RelativeLayout.LayoutParams thirtyTwoSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.41666666f * width), (int) (0.26875f * height));
                thirtyTwoSecondPhotoLayout.setMargins((int) (0.5104167f * width), (int) (0.0775f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(thirtyTwoSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // Slot 3 spans 0.20833333 to 0.79166663 of the width, the same distance from each
                // side, and 0.3325 to 0.685 of the height.
                RelativeLayout.LayoutParams thirtyTwoThirdPhotoLayout = new RelativeLayout.LayoutParams((int) (0.5833333f * width), (int) (0.3525f * height));
                thirtyTwoThirdPhotoLayout.setMargins((int) (0.20833333f * width), (int) (0.3325f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(thirtyTwoThirdPhotoLayout);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));

                // Slot 4 starts 0.014583333 of the width in and reaches 0.97 of the height.
                RelativeLayout.LayoutParams thirtyTwoFourthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.53125f * width), (int) (0.29875f * height));
                thirtyTwoFourthPhotoLayout.setMargins((int) (0.014583333f * width), (int) (0.67125f * height), 0, 0);
                photoSlot4 = fragView.findViewById(R.id.photoSlot4);
                photoSlot4.setLayoutParams(thirtyTwoFourthPhotoLayout);
                photoSlot4.setPosition(4);

                photoSlot4.setOnLongClickListener(this);
                photoSlot4.setOnDragListener(new PhotoDragListener(photoSlot4));

                // Slot 5 spans 0.56666666 to 0.98749998 of the width and 0.645 to 0.895 of the
                // height.
                RelativeLayout.LayoutParams thirtyTwoFifthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.42083332f * width), (int) (0.25f * height));
                thirtyTwoFifthPhotoLayout.setMargins((int) (0.56666666f * width), (int) (0.645f * height), 0, 0);
                photoSlot5 = fragView.findViewById(R.id.photoSlot5);
                photoSlot5.setLayoutParams(thirtyTwoFifthPhotoLayout);
                photoSlot5.setPosition(5);

                photoSlot5.setOnLongClickListener(this);
                photoSlot5.setOnDragListener(new PhotoDragListener(photoSlot5));
                break;
            // Five slots in two staggered rows: slots 1, 2 and 3 across the upper part and slots 4
            // and 5 lower down, all between 0.17125 and 0.58 of the height.
            case 33:
                // Slot 1 is 301 by 268 pixels in a 1080 by 1920 frame, from 301.5 and 268.8.
                RelativeLayout.LayoutParams eightteenFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.27916667f * width), (int) (0.14f * height));
                eightteenFirstPhotoLayout.setMargins((int) (0.08541667f * width), (int) (0.17125f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(eightteenFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // The 0.25f width factor is exact in binary, so at width 1080 slot 2 is exactly
                // 270 pixels wide.
                RelativeLayout.LayoutParams eightteenSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.25f * width), (int) (0.15125f * height));
                eightteenSecondPhotoLayout.setMargins((int) (0.39375f * width), (int) (0.28f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(eightteenSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // Slot 3 spans 0.71666664 to 0.96458331 of the width and 0.25375 to 0.38875 of the
                // height.
                RelativeLayout.LayoutParams eightteenThirdPhotoLayout = new RelativeLayout.LayoutParams((int) (0.24791667f * width), (int) (0.135f * height));
                eightteenThirdPhotoLayout.setMargins((int) (0.71666664f * width), (int) (0.25375f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(eightteenThirdPhotoLayout);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));

                // Slot 4 begins only 0.016666668 of the width from the left and 0.3875 of the
                // height down.
                RelativeLayout.LayoutParams eightteenFourthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.26041666f * width), (int) (0.13375f * height));
                eightteenFourthPhotoLayout.setMargins((int) (0.016666668f * width), (int) (0.3875f * height), 0, 0);
                photoSlot4 = fragView.findViewById(R.id.photoSlot4);
                photoSlot4.setLayoutParams(eightteenFourthPhotoLayout);
                photoSlot4.setPosition(4);

                photoSlot4.setOnLongClickListener(this);
                photoSlot4.setOnDragListener(new PhotoDragListener(photoSlot4));

                // Slot 5 spans 0.5625 to 0.88125 of the width and 0.45 to 0.58 of the height.
                RelativeLayout.LayoutParams eightteenFifthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.31875f * width), (int) (0.13f * height));
                eightteenFifthPhotoLayout.setMargins((int) (0.5625f * width), (int) (0.45f * height), 0, 0);
                photoSlot5 = fragView.findViewById(R.id.photoSlot5);
                photoSlot5.setLayoutParams(eightteenFifthPhotoLayout);
                photoSlot5.setPosition(5);

                photoSlot5.setOnLongClickListener(this);
                photoSlot5.setOnDragListener(new PhotoDragListener(photoSlot5));
                break;
            // Five small slots of similar size, widths from 0.17708333 to 0.19166666 of the frame,
            // arranged in a zigzag between 0.1275 and 0.68 of the height.
            case 34:
                // Slot 1 is 364 pixels high at height 1920 (from 364.8) and spans 0.25125 to
                // 0.44125 of the height.
                RelativeLayout.LayoutParams fifthteenFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.19166666f * width), (int) (0.19f * height));
                fifthteenFirstPhotoLayout.setMargins((int) (0.09375f * width), (int) (0.25125f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(fifthteenFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // Slot 2 has the same height as slot 1, 0.19, and sits highest, starting at
                // 0.1275.
                RelativeLayout.LayoutParams fifthteenSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.18541667f * width), (int) (0.19f * height));
                fifthteenSecondPhotoLayout.setMargins((int) (0.5625f * width), (int) (0.1275f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(fifthteenSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // Slot 3 spans 0.45416668 to 0.63125001 of the width and 0.355 to 0.52625 of the
                // height.
                RelativeLayout.LayoutParams fifthteenThirdPhotoLayout = new RelativeLayout.LayoutParams((int) (0.17708333f * width), (int) (0.17125f * height));
                fifthteenThirdPhotoLayout.setMargins((int) (0.45416668f * width), (int) (0.355f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(fifthteenThirdPhotoLayout);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));

                // Slot 4 spans 0.16666667 to 0.34583333 of the width, starting at 0.50375 of the
                // height.
                RelativeLayout.LayoutParams fifthteenFourthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.17916666f * width), (int) (0.17625f * height));
                fifthteenFourthPhotoLayout.setMargins((int) (0.16666667f * width), (int) (0.50375f * height), 0, 0);
                photoSlot4 = fragView.findViewById(R.id.photoSlot4);
                photoSlot4.setLayoutParams(fifthteenFourthPhotoLayout);
                photoSlot4.setPosition(4);

                photoSlot4.setOnLongClickListener(this);
                photoSlot4.setOnDragListener(new PhotoDragListener(photoSlot4));

                // Slot 5 ends at 0.94374999 of the width and 0.65 of the height.
                RelativeLayout.LayoutParams fifthteenFifthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.18958333f * width), (int) (0.17125f * height));
                fifthteenFifthPhotoLayout.setMargins((int) (0.75416666f * width), (int) (0.47875f * height), 0, 0);
                photoSlot5 = fragView.findViewById(R.id.photoSlot5);
                photoSlot5.setLayoutParams(fifthteenFifthPhotoLayout);
                photoSlot5.setPosition(5);

                photoSlot5.setOnLongClickListener(this);
                photoSlot5.setOnDragListener(new PhotoDragListener(photoSlot5));
                break;
            // Six slots of two shapes: slots 1, 2 and 5 are 0.15 by 0.15375, and slots 3, 4 and 6
            // are wider and flatter at 0.25625 by 0.09. Slots 1 and 2 share the top 0.22125, slots
            // 3 and 4 share the top 0.32, and slots 1 and 5 share the left margin 0.33958334.
            case 35:
                // At height 1920 the taller shape is 295 pixels high, from 295.2.
                RelativeLayout.LayoutParams twelveFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.15f * width), (int) (0.15375f * height));
                twelveFirstPhotoLayout.setMargins((int) (0.33958334f * width), (int) (0.22125f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(twelveFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // Slot 2 starts at 0.53125 of the width, 0.04166666 past slot 1's right edge at
                // 0.48958334.
                RelativeLayout.LayoutParams twelveSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.15f * width), (int) (0.15375f * height));
                twelveSecondPhotoLayout.setMargins((int) (0.53125f * width), (int) (0.22125f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(twelveSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // In a 1080 by 1920 frame the flat shape is 276 by 172 pixels, from 276.75 and
                // 172.8.
                RelativeLayout.LayoutParams twelveThirdPhotoLayout = new RelativeLayout.LayoutParams((int) (0.25625f * width), (int) (0.09f * height));
                twelveThirdPhotoLayout.setMargins((int) (0.035416666f * width), (int) (0.32f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(twelveThirdPhotoLayout);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));

                // Slot 4 is level with slot 3 on the right, ending at 0.9666667 of the width.
                RelativeLayout.LayoutParams twelveFourthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.25625f * width), (int) (0.09f * height));
                twelveFourthPhotoLayout.setMargins((int) (0.7104167f * width), (int) (0.32f * height), 0, 0);
                photoSlot4 = fragView.findViewById(R.id.photoSlot4);
                photoSlot4.setLayoutParams(twelveFourthPhotoLayout);
                photoSlot4.setPosition(4);

                photoSlot4.setOnLongClickListener(this);
                photoSlot4.setOnDragListener(new PhotoDragListener(photoSlot4));

                // Slot 5 is directly below slot 1, with the same left margin, starting at 0.405 of
                // the height.
                RelativeLayout.LayoutParams twelveFifthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.15f * width), (int) (0.15375f * height));
                twelveFifthPhotoLayout.setMargins((int) (0.33958334f * width), (int) (0.405f * height), 0, 0);
                photoSlot5 = fragView.findViewById(R.id.photoSlot5);
                photoSlot5.setLayoutParams(twelveFifthPhotoLayout);
                photoSlot5.setPosition(5);

                photoSlot5.setOnLongClickListener(this);
                photoSlot5.setOnDragListener(new PhotoDragListener(photoSlot5));

                // Slot 6 shares slot 2's left margin 0.53125 and starts at 0.4325 of the height;
                // it needs the photoSlot6 id in the layout.
                RelativeLayout.LayoutParams twelveSixthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.25625f * width), (int) (0.09f * height));
                twelveSixthPhotoLayout.setMargins((int) (0.53125f * width), (int) (0.4325f * height), 0, 0);
                photoSlot6 = fragView.findViewById(R.id.photoSlot6);
                photoSlot6.setLayoutParams(twelveSixthPhotoLayout);
                photoSlot6.setPosition(6);

                photoSlot6.setOnLongClickListener(this);
                photoSlot6.setOnDragListener(new PhotoDragListener(photoSlot6));
                break;
            // Six slots in two rows of three. Slots 2 and 5 share the left margin 0.39791667 and
            // slots 3 and 6 share 0.625, forming columns; slots 4 and 6 have the same size,
            // 0.31666666 by 0.135.
            case 36:
                // Slot 1 is 229 by 244 pixels in a 1080 by 1920 frame, from 229.5 and 244.8.
                RelativeLayout.LayoutParams elefiveFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.2125f * width), (int) (0.1275f * height));
                elefiveFirstPhotoLayout.setMargins((int) (0.15416667f * width), (int) (0.39f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(elefiveFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // Slot 2 spans 0.30375 to 0.435 of the height, the highest start of the six.
                RelativeLayout.LayoutParams elefiveSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.21875f * width), (int) (0.13125f * height));
                elefiveSecondPhotoLayout.setMargins((int) (0.39791667f * width), (int) (0.30375f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(elefiveSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // Slot 3 is the tallest of the upper row at 0.1975 of the height, ending at
                // 0.57125.
                RelativeLayout.LayoutParams elefiveThirdPhotoLayout = new RelativeLayout.LayoutParams((int) (0.22291666f * width), (int) (0.1975f * height));
                elefiveThirdPhotoLayout.setMargins((int) (0.625f * width), (int) (0.37375f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(elefiveThirdPhotoLayout);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));

                // Slot 4 ends at 0.05 + 0.31666666 = 0.36666666 of the width, matching slot 1's
                // right edge at 0.36666667.
                RelativeLayout.LayoutParams elefiveFourthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.31666666f * width), (int) (0.135f * height));
                elefiveFourthPhotoLayout.setMargins((int) (0.05f * width), (int) (0.54875f * height), 0, 0);
                photoSlot4 = fragView.findViewById(R.id.photoSlot4);
                photoSlot4.setLayoutParams(elefiveFourthPhotoLayout);
                photoSlot4.setPosition(4);

                photoSlot4.setOnLongClickListener(this);
                photoSlot4.setOnDragListener(new PhotoDragListener(photoSlot4));

                // Slot 5 starts at 0.4575 of the height, 0.0225 below slot 2's bottom.
                RelativeLayout.LayoutParams elefiveFifthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.22916667f * width), (int) (0.21f * height));
                elefiveFifthPhotoLayout.setMargins((int) (0.39791667f * width), (int) (0.4575f * height), 0, 0);
                photoSlot5 = fragView.findViewById(R.id.photoSlot5);
                photoSlot5.setLayoutParams(elefiveFifthPhotoLayout);
                photoSlot5.setPosition(5);

                photoSlot5.setOnLongClickListener(this);
                photoSlot5.setOnDragListener(new PhotoDragListener(photoSlot5));

                // Slot 6 spans 0.625 to 0.94166666 of the width and 0.5975 to 0.7325 of the
                // height.
                RelativeLayout.LayoutParams elefiveSixthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.31666666f * width), (int) (0.135f * height));
                elefiveSixthPhotoLayout.setMargins((int) (0.625f * width), (int) (0.5975f * height), 0, 0);
                photoSlot6 = fragView.findViewById(R.id.photoSlot6);
                photoSlot6.setLayoutParams(elefiveSixthPhotoLayout);
                photoSlot6.setPosition(6);

                photoSlot6.setOnLongClickListener(this);
                photoSlot6.setOnDragListener(new PhotoDragListener(photoSlot6));
                break;
            // Six identical slots, 0.22291666 by 0.185, in two staggered rows of three.
            case 37:
                // Each slot is 240 by 355 pixels in a 1080 by 1920 frame, from 240.75 and 355.2.
                RelativeLayout.LayoutParams elesixFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.22291666f * width), (int) (0.185f * height));
                elesixFirstPhotoLayout.setMargins((int) (0.08541667f * width), (int) (0.22125f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(elesixFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // Slot 2 starts at 0.17875 of the height, the highest of the six.
                RelativeLayout.LayoutParams elesixSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.22291666f * width), (int) (0.185f * height));
                elesixSecondPhotoLayout.setMargins((int) (0.41666666f * width), (int) (0.17875f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(elesixSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // Slot 3 ends at 0.69375 + 0.22291666 = 0.91666666 of the width.
                RelativeLayout.LayoutParams elesixThirdPhotoLayout = new RelativeLayout.LayoutParams((int) (0.22291666f * width), (int) (0.185f * height));
                elesixThirdPhotoLayout.setMargins((int) (0.69375f * width), (int) (0.29875f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(elesixThirdPhotoLayout);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));

                // Slot 4 opens the lower row at 0.047916666 of the width and 0.5625 of the height,
                // ending at 0.7475.
                RelativeLayout.LayoutParams elesixFourthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.22291666f * width), (int) (0.185f * height));
                elesixFourthPhotoLayout.setMargins((int) (0.047916666f * width), (int) (0.5625f * height), 0, 0);
                photoSlot4 = fragView.findViewById(R.id.photoSlot4);
                photoSlot4.setLayoutParams(elesixFourthPhotoLayout);
                photoSlot4.setPosition(4);

                photoSlot4.setOnLongClickListener(this);
                photoSlot4.setOnDragListener(new PhotoDragListener(photoSlot4));

                // Slot 5 starts at 0.34791666 of the width and 0.445 of the height.
                RelativeLayout.LayoutParams elesixFifthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.22291666f * width), (int) (0.185f * height));
                elesixFifthPhotoLayout.setMargins((int) (0.34791666f * width), (int) (0.445f * height), 0, 0);
                photoSlot5 = fragView.findViewById(R.id.photoSlot5);
                photoSlot5.setLayoutParams(elesixFifthPhotoLayout);
                photoSlot5.setPosition(5);

                photoSlot5.setOnLongClickListener(this);
                photoSlot5.setOnDragListener(new PhotoDragListener(photoSlot5));

                // Slot 6 starts 0.68125 of the width in and ends at 0.74 of the height.
                RelativeLayout.LayoutParams elesixSixthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.22291666f * width), (int) (0.185f * height));
                elesixSixthPhotoLayout.setMargins((int) (0.68125f * width), (int) (0.555f * height), 0, 0);
                photoSlot6 = fragView.findViewById(R.id.photoSlot6);
                photoSlot6.setLayoutParams(elesixSixthPhotoLayout);
                photoSlot6.setPosition(6);

                photoSlot6.setOnLongClickListener(this);
                photoSlot6.setOnDragListener(new PhotoDragListener(photoSlot6));
                break;
            // Six slots of varied size: slots 1 and 2 stack at the upper left, slots 3 and 4 sit
            // to the right around 0.3 of the height, and slots 5 and 6 form a lower row. Slots 4
            // and 6 share the size 0.20833333 by 0.125.
            case 38:
                // Slot 1 is 319 by 247 pixels in a 1080 by 1920 frame, from 319.5 and 247.2; its
                // top margin 0.0625f is exact, giving 120 pixels.
                RelativeLayout.LayoutParams elefourFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.29583332f * width), (int) (0.12875f * height));
                elefourFirstPhotoLayout.setMargins((int) (0.075f * width), (int) (0.0625f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(elefourFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // Slot 2 starts at 0.2325 of the height, 0.04125 below slot 1's bottom at 0.19125.
                RelativeLayout.LayoutParams elefourSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.33541667f * width), (int) (0.245f * height));
                elefourSecondPhotoLayout.setMargins((int) (0.05f * width), (int) (0.2325f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(elefourSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // Slot 3 spans 0.44791666 to 0.85833332 of the width and 0.3 to 0.47625 of the
                // height.
                RelativeLayout.LayoutParams elefourThirdPhotoLayout = new RelativeLayout.LayoutParams((int) (0.41041666f * width), (int) (0.17625f * height));
                elefourThirdPhotoLayout.setMargins((int) (0.44791666f * width), (int) (0.3f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(elefourThirdPhotoLayout);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));

                // Slot 4 starts 0.7375 of the width in and 0.32125 of the height down.
                RelativeLayout.LayoutParams elefourFourthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.20833333f * width), (int) (0.125f * height));
                elefourFourthPhotoLayout.setMargins((int) (0.7375f * width), (int) (0.32125f * height), 0, 0);
                photoSlot4 = fragView.findViewById(R.id.photoSlot4);
                photoSlot4.setLayoutParams(elefourFourthPhotoLayout);
                photoSlot4.setPosition(4);

                photoSlot4.setOnLongClickListener(this);
                photoSlot4.setOnDragListener(new PhotoDragListener(photoSlot4));

                // Slot 5 spans 0.13125 to 0.52291668 of the width and 0.51375 to 0.67125 of the
                // height.
                RelativeLayout.LayoutParams elefourFifthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.39166668f * width), (int) (0.1575f * height));
                elefourFifthPhotoLayout.setMargins((int) (0.13125f * width), (int) (0.51375f * height), 0, 0);
                photoSlot5 = fragView.findViewById(R.id.photoSlot5);
                photoSlot5.setLayoutParams(elefourFifthPhotoLayout);
                photoSlot5.setPosition(5);

                photoSlot5.setOnLongClickListener(this);
                photoSlot5.setOnDragListener(new PhotoDragListener(photoSlot5));

                // Slot 6 starts 0.60625 of the width in and ends at 0.645 of the height.
                RelativeLayout.LayoutParams elefourSixthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.20833333f * width), (int) (0.125f * height));
                elefourSixthPhotoLayout.setMargins((int) (0.60625f * width), (int) (0.52f * height), 0, 0);
                photoSlot6 = fragView.findViewById(R.id.photoSlot6);
                photoSlot6.setLayoutParams(elefourSixthPhotoLayout);
                photoSlot6.setPosition(6);

                photoSlot6.setOnLongClickListener(this);
                photoSlot6.setOnDragListener(new PhotoDragListener(photoSlot6));
                break;
            // Six slots in two rows of three. Slots 1 and 2 end at nearly the same height, 0.5225
            // and 0.525, and slots 4 and 6 end at exactly the same one, 0.72125.
            case 39:
                // Slot 1 is 222 by 314 pixels in a 1080 by 1920 frame, from 222.75 and 314.4.
                RelativeLayout.LayoutParams eledteenFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.20625f * width), (int) (0.16375f * height));
                eledteenFirstPhotoLayout.setMargins((int) (0.10208333f * width), (int) (0.35875f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(eledteenFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // Slot 2, the largest at 0.26666668 by 0.27, starts at 0.255 of the height.
                RelativeLayout.LayoutParams eledteenSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.26666668f * width), (int) (0.27f * height));
                eledteenSecondPhotoLayout.setMargins((int) (0.34375f * width), (int) (0.255f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(eledteenSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // Slot 3 spans 0.6354167 to 0.88125004 of the width and 0.445 to 0.57375 of the
                // height.
                RelativeLayout.LayoutParams eledteenThirdPhotoLayout = new RelativeLayout.LayoutParams((int) (0.24583334f * width), (int) (0.12875f * height));
                eledteenThirdPhotoLayout.setMargins((int) (0.6354167f * width), (int) (0.445f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(eledteenThirdPhotoLayout);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));

                // Slot 4 starts 0.1375 of the width in and 0.545 of the height down.
                RelativeLayout.LayoutParams eledteenFourthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.2125f * width), (int) (0.17625f * height));
                eledteenFourthPhotoLayout.setMargins((int) (0.1375f * width), (int) (0.545f * height), 0, 0);
                photoSlot4 = fragView.findViewById(R.id.photoSlot4);
                photoSlot4.setLayoutParams(eledteenFourthPhotoLayout);
                photoSlot4.setPosition(4);

                photoSlot4.setOnLongClickListener(this);
                photoSlot4.setOnDragListener(new PhotoDragListener(photoSlot4));

                // Slot 5 is the shortest of the six at 0.11 of the height.
                RelativeLayout.LayoutParams eledteenFifthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.24791667f * width), (int) (0.11f * height));
                eledteenFifthPhotoLayout.setMargins((int) (0.37291667f * width), (int) (0.5475f * height), 0, 0);
                photoSlot5 = fragView.findViewById(R.id.photoSlot5);
                photoSlot5.setLayoutParams(eledteenFifthPhotoLayout);
                photoSlot5.setPosition(5);

                photoSlot5.setOnLongClickListener(this);
                photoSlot5.setOnDragListener(new PhotoDragListener(photoSlot5));

                // Slot 6 is 0.2 by 0.12875 and starts 0.64166665 of the width in.
                RelativeLayout.LayoutParams eledteenSixthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.2f * width), (int) (0.12875f * height));
                eledteenSixthPhotoLayout.setMargins((int) (0.64166665f * width), (int) (0.5925f * height), 0, 0);
                photoSlot6 = fragView.findViewById(R.id.photoSlot6);
                photoSlot6.setLayoutParams(eledteenSixthPhotoLayout);
                photoSlot6.setPosition(6);

                photoSlot6.setOnLongClickListener(this);
                photoSlot6.setOnDragListener(new PhotoDragListener(photoSlot6));
                break;
            // Six slots: three across the top between 0.195 and 0.35 of the height, slot 4 below
            // them at the left, slot 5 under slot 4, and a wide slot 6 at the right.
            case 40:
                // Slot 1 spans 0.060416665 to 0.21874999 of the width.
                RelativeLayout.LayoutParams eledthirtyFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.15833333f * width), (int) (0.1375f * height));
                eledthirtyFirstPhotoLayout.setMargins((int) (0.060416665f * width), (int) (0.195f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(eledthirtyFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // 0.21875f and 0.09375f are both exact in binary, so in a 1080 by 1920 frame slot
                // 2 is 236 by 180 pixels, where 236 comes from 236.25.
                RelativeLayout.LayoutParams eledthirtySecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.21875f * width), (int) (0.09375f * height));
                eledthirtySecondPhotoLayout.setMargins((int) (0.33958334f * width), (int) (0.2425f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(eledthirtySecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // Slot 3 ends at 0.96041664 of the width and 0.35 of the height.
                RelativeLayout.LayoutParams eledthirtyThirdPhotoLayout = new RelativeLayout.LayoutParams((int) (0.30625f * width), (int) (0.15f * height));
                eledthirtyThirdPhotoLayout.setMargins((int) (0.65416664f * width), (int) (0.2f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(eledthirtyThirdPhotoLayout);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));

                // Slot 4 begins 0.016666668 of the width in and 0.3675 of the height down.
                RelativeLayout.LayoutParams eledthirtyFourthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.27708334f * width), (int) (0.16625f * height));
                eledthirtyFourthPhotoLayout.setMargins((int) (0.016666668f * width), (int) (0.3675f * height), 0, 0);
                photoSlot4 = fragView.findViewById(R.id.photoSlot4);
                photoSlot4.setLayoutParams(eledthirtyFourthPhotoLayout);
                photoSlot4.setPosition(4);

                photoSlot4.setOnLongClickListener(this);
                photoSlot4.setOnDragListener(new PhotoDragListener(photoSlot4));

                // Slot 5 is the smallest, 0.1875 by 0.08125.
                RelativeLayout.LayoutParams eledthirtyFifthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.1875f * width), (int) (0.08125f * height));
                eledthirtyFifthPhotoLayout.setMargins((int) (0.09166667f * width), (int) (0.575f * height), 0, 0);
                photoSlot5 = fragView.findViewById(R.id.photoSlot5);
                photoSlot5.setLayoutParams(eledthirtyFifthPhotoLayout);
                photoSlot5.setPosition(5);

                photoSlot5.setOnLongClickListener(this);
                photoSlot5.setOnDragListener(new PhotoDragListener(photoSlot5));

                // 0.5f is exact, so slot 6 is exactly half the frame width, 540 pixels at width
                // 1080, and ends at 0.88125 of the width.
                RelativeLayout.LayoutParams eledthirtySixthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.5f * width), (int) (0.15625f * height));
                eledthirtySixthPhotoLayout.setMargins((int) (0.38125f * width), (int) (0.50375f * height), 0, 0);
                photoSlot6 = fragView.findViewById(R.id.photoSlot6);
                photoSlot6.setLayoutParams(eledthirtySixthPhotoLayout);
                photoSlot6.setPosition(6);

                photoSlot6.setOnLongClickListener(this);
                photoSlot6.setOnDragListener(new PhotoDragListener(photoSlot6));
                break;
            // Six slots. Slots 1, 2 and 5 share the height 0.1025, and slots 1 and 2 also share
            // the width 0.22291666. Slots 2 and 6 share the left margin 0.4375 and stack with
            // 0.015 of the height between them.
            case 41:
                // Slot 1 is 240 by 196 pixels in a 1080 by 1920 frame, from 240.75 and 196.8.
                RelativeLayout.LayoutParams eledfourFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.22291666f * width), (int) (0.1025f * height));
                eledfourFirstPhotoLayout.setMargins((int) (0.20416667f * width), (int) (0.12375f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(eledfourFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // Slot 2 starts at 0.295 of the height and ends at 0.3975.
                RelativeLayout.LayoutParams eledfourSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.22291666f * width), (int) (0.1025f * height));
                eledfourSecondPhotoLayout.setMargins((int) (0.4375f * width), (int) (0.295f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(eledfourSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // Slot 3 spans 0.69375 to 0.94583333 of the width.
                RelativeLayout.LayoutParams eledfourThirdPhotoLayout = new RelativeLayout.LayoutParams((int) (0.25208333f * width), (int) (0.21125f * height));
                eledfourThirdPhotoLayout.setMargins((int) (0.69375f * width), (int) (0.17625f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(eledfourThirdPhotoLayout);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));

                // Slot 4 spans 0.24625 to 0.435 of the height.
                RelativeLayout.LayoutParams eledfourFourthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.28541666f * width), (int) (0.18875f * height));
                eledfourFourthPhotoLayout.setMargins((int) (0.06875f * width), (int) (0.24625f * height), 0, 0);
                photoSlot4 = fragView.findViewById(R.id.photoSlot4);
                photoSlot4.setLayoutParams(eledfourFourthPhotoLayout);
                photoSlot4.setPosition(4);

                photoSlot4.setOnLongClickListener(this);
                photoSlot4.setOnDragListener(new PhotoDragListener(photoSlot4));

                // Slot 5 is 0.20416667 wide, a little narrower than slots 1 and 2.
                RelativeLayout.LayoutParams eledfourFifthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.20416667f * width), (int) (0.1025f * height));
                eledfourFifthPhotoLayout.setMargins((int) (0.17291667f * width), (int) (0.4675f * height), 0, 0);
                photoSlot5 = fragView.findViewById(R.id.photoSlot5);
                photoSlot5.setLayoutParams(eledfourFifthPhotoLayout);
                photoSlot5.setPosition(5);

                photoSlot5.setOnLongClickListener(this);
                photoSlot5.setOnDragListener(new PhotoDragListener(photoSlot5));

                // Slot 6 is the widest, 0.43541667, and ends at 0.87291667 of the width.
                RelativeLayout.LayoutParams eledfourSixthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.43541667f * width), (int) (0.21625f * height));
                eledfourSixthPhotoLayout.setMargins((int) (0.4375f * width), (int) (0.4125f * height), 0, 0);
                photoSlot6 = fragView.findViewById(R.id.photoSlot6);
                photoSlot6.setLayoutParams(eledfourSixthPhotoLayout);
                photoSlot6.setPosition(6);

                photoSlot6.setOnLongClickListener(this);
                photoSlot6.setOnDragListener(new PhotoDragListener(photoSlot6));
                break;
            // Seven slots in three same-size pairs plus one: slots 1 and 7 are 0.44166666 by
            // 0.2175, slots 2 and 6 are 0.31666666 by 0.14875, slots 3 and 5 are 0.20416667 by
            // 0.17375, and slot 4 is 0.29166666 by 0.10625. Slots 1, 3 and 6 share the left margin
            // 0.072916664.
            case 42:
                // Slot 1 is 417 pixels high at height 1920, from 417.6.
                RelativeLayout.LayoutParams eledtwoFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.44166666f * width), (int) (0.2175f * height));
                eledtwoFirstPhotoLayout.setMargins((int) (0.072916664f * width), (int) (0.16875f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(eledtwoFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // Slot 2 shares slot 1's top 0.16875, forming the upper row.
                RelativeLayout.LayoutParams eledtwoSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.31666666f * width), (int) (0.14875f * height));
                eledtwoSecondPhotoLayout.setMargins((int) (0.61041665f * width), (int) (0.16875f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(eledtwoSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // Slot 3 is 220 by 333 pixels in a 1080 by 1920 frame, from 220.5 and 333.6.
                RelativeLayout.LayoutParams eledtwoThirdPhotoLayout = new RelativeLayout.LayoutParams((int) (0.20416667f * width), (int) (0.17375f * height));
                eledtwoThirdPhotoLayout.setMargins((int) (0.072916664f * width), (int) (0.45f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(eledtwoThirdPhotoLayout);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));

                // Slot 4 spans 0.36041668 to 0.65208334 of the width.
                RelativeLayout.LayoutParams eledtwoFourthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.29166666f * width), (int) (0.10625f * height));
                eledtwoFourthPhotoLayout.setMargins((int) (0.36041668f * width), (int) (0.44125f * height), 0, 0);
                photoSlot4 = fragView.findViewById(R.id.photoSlot4);
                photoSlot4.setLayoutParams(eledtwoFourthPhotoLayout);
                photoSlot4.setPosition(4);

                photoSlot4.setOnLongClickListener(this);
                photoSlot4.setOnDragListener(new PhotoDragListener(photoSlot4));

                // Slot 5 ends at 0.94166667 of the width.
                RelativeLayout.LayoutParams eledtwoFifthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.20416667f * width), (int) (0.17375f * height));
                eledtwoFifthPhotoLayout.setMargins((int) (0.7375f * width), (int) (0.36f * height), 0, 0);
                photoSlot5 = fragView.findViewById(R.id.photoSlot5);
                photoSlot5.setLayoutParams(eledtwoFifthPhotoLayout);
                photoSlot5.setPosition(5);

                photoSlot5.setOnLongClickListener(this);
                photoSlot5.setOnDragListener(new PhotoDragListener(photoSlot5));

                // Slot 6 spans 0.67625 to 0.825 of the height.
                RelativeLayout.LayoutParams eledtwoSixthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.31666666f * width), (int) (0.14875f * height));
                eledtwoSixthPhotoLayout.setMargins((int) (0.072916664f * width), (int) (0.67625f * height), 0, 0);
                photoSlot6 = fragView.findViewById(R.id.photoSlot6);
                photoSlot6.setLayoutParams(eledtwoSixthPhotoLayout);
                photoSlot6.setPosition(6);

                photoSlot6.setOnLongClickListener(this);
                photoSlot6.setOnDragListener(new PhotoDragListener(photoSlot6));

                // Slot 7 spans 0.48125 to 0.92291666 of the width and 0.60125 to 0.81875 of the
                // height; this case is the first to need photoSlot7.
                RelativeLayout.LayoutParams eledtwoSeventhPhotoLayout = new RelativeLayout.LayoutParams((int) (0.44166666f * width), (int) (0.2175f * height));
                eledtwoSeventhPhotoLayout.setMargins((int) (0.48125f * width), (int) (0.60125f * height), 0, 0);
                photoSlot7 = fragView.findViewById(R.id.photoSlot7);
                photoSlot7.setLayoutParams(eledtwoSeventhPhotoLayout);
                photoSlot7.setPosition(7);

                photoSlot7.setOnLongClickListener(this);
                photoSlot7.setOnDragListener(new PhotoDragListener(photoSlot7));
                break;
            // Seven slots of different sizes whose tops step down in numbering order: 0.145,
            // 0.2175, 0.26875, 0.36, 0.41625, 0.47125 and 0.5475 of the height.
            case 43:
                // Slot 1 is 265 by 331 pixels in a 1080 by 1920 frame, from 265.5 and 331.2.
                RelativeLayout.LayoutParams eledthreeFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.24583334f * width), (int) (0.1725f * height));
                eledthreeFirstPhotoLayout.setMargins((int) (0.4375f * width), (int) (0.145f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(eledthreeFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // Slot 2 spans 0.69166666 to 0.95416666 of the width.
                RelativeLayout.LayoutParams eledthreeSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.2625f * width), (int) (0.1575f * height));
                eledthreeSecondPhotoLayout.setMargins((int) (0.69166666f * width), (int) (0.2175f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(eledthreeSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // Slot 3's left margin, 0.1f times width 1080, is 108 pixels.
                RelativeLayout.LayoutParams eledthreeThirdPhotoLayout = new RelativeLayout.LayoutParams((int) (0.24166666f * width), (int) (0.1975f * height));
                eledthreeThirdPhotoLayout.setMargins((int) (0.1f * width), (int) (0.26875f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(eledthreeThirdPhotoLayout);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));

                // Slot 4 spans 0.39166668 to 0.70208335 of the width.
                RelativeLayout.LayoutParams eledthreeFourthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.31041667f * width), (int) (0.15125f * height));
                eledthreeFourthPhotoLayout.setMargins((int) (0.39166668f * width), (int) (0.36f * height), 0, 0);
                photoSlot4 = fragView.findViewById(R.id.photoSlot4);
                photoSlot4.setLayoutParams(eledthreeFourthPhotoLayout);
                photoSlot4.setPosition(4);

                photoSlot4.setOnLongClickListener(this);
                photoSlot4.setOnDragListener(new PhotoDragListener(photoSlot4));

                // Slot 5 ends at 0.98125 of the width.
                RelativeLayout.LayoutParams eledthreeFifthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.23125f * width), (int) (0.175f * height));
                eledthreeFifthPhotoLayout.setMargins((int) (0.75f * width), (int) (0.41625f * height), 0, 0);
                photoSlot5 = fragView.findViewById(R.id.photoSlot5);
                photoSlot5.setLayoutParams(eledthreeFifthPhotoLayout);
                photoSlot5.setPosition(5);

                photoSlot5.setOnLongClickListener(this);
                photoSlot5.setOnDragListener(new PhotoDragListener(photoSlot5));

                // Slot 6 spans 0.0625 to 0.35416666 of the width.
                RelativeLayout.LayoutParams eledthreeSixthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.29166666f * width), (int) (0.16125f * height));
                eledthreeSixthPhotoLayout.setMargins((int) (0.0625f * width), (int) (0.47125f * height), 0, 0);
                photoSlot6 = fragView.findViewById(R.id.photoSlot6);
                photoSlot6.setLayoutParams(eledthreeSixthPhotoLayout);
                photoSlot6.setPosition(6);

                photoSlot6.setOnLongClickListener(this);
                photoSlot6.setOnDragListener(new PhotoDragListener(photoSlot6));

                // Slot 7 ends at 0.72875 of the height, the lowest edge here.
                RelativeLayout.LayoutParams eledthreeSeventhPhotoLayout = new RelativeLayout.LayoutParams((int) (0.24375f * width), (int) (0.18125f * height));
                eledthreeSeventhPhotoLayout.setMargins((int) (0.5625f * width), (int) (0.5475f * height), 0, 0);
                photoSlot7 = fragView.findViewById(R.id.photoSlot7);
                photoSlot7.setLayoutParams(eledthreeSeventhPhotoLayout);
                photoSlot7.setPosition(7);

                photoSlot7.setOnLongClickListener(this);
                photoSlot7.setOnDragListener(new PhotoDragListener(photoSlot7));
                break;
            // Seven slots of one size, 0.20416667 by 0.1825, at staggered positions between 0.16
            // and 0.76375 of the height.
            case 44:
                // Each slot is 220 by 350 pixels in a 1080 by 1920 frame, from 220.5 and 350.4.
                RelativeLayout.LayoutParams eledthreeSeventeenFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.20416667f * width), (int) (0.1825f * height));
                eledthreeSeventeenFirstPhotoLayout.setMargins((int) (0.23541667f * width), (int) (0.16f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(eledthreeSeventeenFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // Slot 2 starts 0.5625 of the width in and 0.22125 of the height down.
                RelativeLayout.LayoutParams eledthreeSeventeenSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.20416667f * width), (int) (0.1825f * height));
                eledthreeSeventeenSecondPhotoLayout.setMargins((int) (0.5625f * width), (int) (0.22125f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(eledthreeSeventeenSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // Slot 3 starts 0.0375 of the width in.
                RelativeLayout.LayoutParams eledthreeSeventeenThirdPhotoLayout = new RelativeLayout.LayoutParams((int) (0.20416667f * width), (int) (0.1825f * height));
                eledthreeSeventeenThirdPhotoLayout.setMargins((int) (0.0375f * width), (int) (0.35125f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(eledthreeSeventeenThirdPhotoLayout);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));

                // Slot 4 starts at 0.375 of the width and 0.41625 of the height.
                RelativeLayout.LayoutParams eledthreeSeventeenFourthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.20416667f * width), (int) (0.1825f * height));
                eledthreeSeventeenFourthPhotoLayout.setMargins((int) (0.375f * width), (int) (0.41625f * height), 0, 0);
                photoSlot4 = fragView.findViewById(R.id.photoSlot4);
                photoSlot4.setLayoutParams(eledthreeSeventeenFourthPhotoLayout);
                photoSlot4.setPosition(4);

                photoSlot4.setOnLongClickListener(this);
                photoSlot4.setOnDragListener(new PhotoDragListener(photoSlot4));

                // Slot 5 starts 0.80625 of the width in, the furthest right start of the seven.
                RelativeLayout.LayoutParams eledthreeSeventeenFifthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.20416667f * width), (int) (0.1825f * height));
                eledthreeSeventeenFifthPhotoLayout.setMargins((int) (0.80625f * width), (int) (0.41875f * height), 0, 0);
                photoSlot5 = fragView.findViewById(R.id.photoSlot5);
                photoSlot5.setLayoutParams(eledthreeSeventeenFifthPhotoLayout);
                photoSlot5.setPosition(5);

                photoSlot5.setOnLongClickListener(this);
                photoSlot5.setOnDragListener(new PhotoDragListener(photoSlot5));

                // Slot 6 starts at 0.054166667 of the width and 0.51875 of the height.
                RelativeLayout.LayoutParams eledthreeSeventeenSixthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.20416667f * width), (int) (0.1825f * height));
                eledthreeSeventeenSixthPhotoLayout.setMargins((int) (0.054166667f * width), (int) (0.51875f * height), 0, 0);
                photoSlot6 = fragView.findViewById(R.id.photoSlot6);
                photoSlot6.setLayoutParams(eledthreeSeventeenSixthPhotoLayout);
                photoSlot6.setPosition(6);

                photoSlot6.setOnLongClickListener(this);
                photoSlot6.setOnDragListener(new PhotoDragListener(photoSlot6));

                // Slot 7 starts at 0.56875 of the width and 0.58125 of the height.
                RelativeLayout.LayoutParams eledthreeSeventeenSeventhPhotoLayout = new RelativeLayout.LayoutParams((int) (0.20416667f * width), (int) (0.1825f * height));
                eledthreeSeventeenSeventhPhotoLayout.setMargins((int) (0.56875f * width), (int) (0.58125f * height), 0, 0);
                photoSlot7 = fragView.findViewById(R.id.photoSlot7);
                photoSlot7.setLayoutParams(eledthreeSeventeenSeventhPhotoLayout);
                photoSlot7.setPosition(7);

                photoSlot7.setOnLongClickListener(this);
                photoSlot7.setOnDragListener(new PhotoDragListener(photoSlot7));
                break;
            // Eight slots: a middle column of two (slots 1 and 6) flanked by three same-size pairs
            // split between the left and right sides. Slots 2 and 3 share 0.175 by 0.145, slots 4
            // and 5 share 0.25416666 by 0.10625, and slots 7 and 8 share 0.18541667 by 0.11.
            case 45:
                // Slot 1 is 299 by 249 pixels in a 1080 by 1920 frame, from 299.25 and 249.6.
                RelativeLayout.LayoutParams eledthreeEighteenFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.27708334f * width), (int) (0.13f * height));
                eledthreeEighteenFirstPhotoLayout.setMargins((int) (0.36666667f * width), (int) (0.1825f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(eledthreeEighteenFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // Slot 2 spans 0.079166666 to 0.25416667 of the width.
                RelativeLayout.LayoutParams eledthreeEighteenSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.175f * width), (int) (0.145f * height));
                eledthreeEighteenSecondPhotoLayout.setMargins((int) (0.079166666f * width), (int) (0.2125f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(eledthreeEighteenSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // Slot 3 spans 0.75 to 0.925 of the width and starts 0.005 lower than slot 2.
                RelativeLayout.LayoutParams eledthreeEighteenThirdPhotoLayout = new RelativeLayout.LayoutParams((int) (0.175f * width), (int) (0.145f * height));
                eledthreeEighteenThirdPhotoLayout.setMargins((int) (0.75f * width), (int) (0.2175f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(eledthreeEighteenThirdPhotoLayout);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));

                // Slot 4 starts at 0.04375 of the width and 0.39625 of the height.
                RelativeLayout.LayoutParams eledthreeEighteenFourthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.25416666f * width), (int) (0.10625f * height));
                eledthreeEighteenFourthPhotoLayout.setMargins((int) (0.04375f * width), (int) (0.39625f * height), 0, 0);
                photoSlot4 = fragView.findViewById(R.id.photoSlot4);
                photoSlot4.setLayoutParams(eledthreeEighteenFourthPhotoLayout);
                photoSlot4.setPosition(4);

                photoSlot4.setOnLongClickListener(this);
                photoSlot4.setOnDragListener(new PhotoDragListener(photoSlot4));

                // Slot 5 starts at 0.71666664 and ends at 0.9708333 of the width.
                RelativeLayout.LayoutParams eledthreeEighteenFifthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.25416666f * width), (int) (0.10625f * height));
                eledthreeEighteenFifthPhotoLayout.setMargins((int) (0.71666664f * width), (int) (0.3925f * height), 0, 0);
                photoSlot5 = fragView.findViewById(R.id.photoSlot5);
                photoSlot5.setLayoutParams(eledthreeEighteenFifthPhotoLayout);
                photoSlot5.setPosition(5);

                photoSlot5.setOnLongClickListener(this);
                photoSlot5.setOnDragListener(new PhotoDragListener(photoSlot5));

                // Slot 6 spans 0.36041668 to 0.63958335 of the width, nearly the same span as slot
                // 1's 0.36666667 to 0.64375001.
                RelativeLayout.LayoutParams eledthreeEighteenSixthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.27916667f * width), (int) (0.20875f * height));
                eledthreeEighteenSixthPhotoLayout.setMargins((int) (0.36041668f * width), (int) (0.45625f * height), 0, 0);
                photoSlot6 = fragView.findViewById(R.id.photoSlot6);
                photoSlot6.setLayoutParams(eledthreeEighteenSixthPhotoLayout);
                photoSlot6.setPosition(6);

                photoSlot6.setOnLongClickListener(this);
                photoSlot6.setOnDragListener(new PhotoDragListener(photoSlot6));

                // Slot 7 starts at 0.08541667 of the width and 0.5375 of the height.
                RelativeLayout.LayoutParams eledthreeEighteenSeventhPhotoLayout = new RelativeLayout.LayoutParams((int) (0.18541667f * width), (int) (0.11f * height));
                eledthreeEighteenSeventhPhotoLayout.setMargins((int) (0.08541667f * width), (int) (0.5375f * height), 0, 0);
                photoSlot7 = fragView.findViewById(R.id.photoSlot7);
                photoSlot7.setLayoutParams(eledthreeEighteenSeventhPhotoLayout);
                photoSlot7.setPosition(7);

                photoSlot7.setOnLongClickListener(this);
                photoSlot7.setOnDragListener(new PhotoDragListener(photoSlot7));

                // Slot 8 starts 0.0025 of the height lower than slot 7; this case is the first to
                // need photoSlot8.
                RelativeLayout.LayoutParams eledthreeEighteenEightPhotoLayout = new RelativeLayout.LayoutParams((int) (0.18541667f * width), (int) (0.11f * height));
                eledthreeEighteenEightPhotoLayout.setMargins((int) (0.7625f * width), (int) (0.54f * height), 0, 0);
                photoSlot8 = fragView.findViewById(R.id.photoSlot8);
                photoSlot8.setLayoutParams(eledthreeEighteenEightPhotoLayout);
                photoSlot8.setPosition(8);

                photoSlot8.setOnLongClickListener(this);
                photoSlot8.setOnDragListener(new PhotoDragListener(photoSlot8));
                break;
            // Nine identical slots, 0.14166667 by 0.1325, at scattered positions between 0.28375
            // and 0.81625 of the height.
            case 46:
                // With width 1000 and height 1000 each slot is 141 by 132 pixels, from 141.67 and
                // 132.5.
                RelativeLayout.LayoutParams fortySixFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.14166667f * width), (int) (0.1325f * height));
                fortySixFirstPhotoLayout.setMargins((int) (0.15416667f * width), (int) (0.3375f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(fortySixFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // Slot 2 starts at 0.41666666 of the width and 0.29625 of the height.
                RelativeLayout.LayoutParams fortySixSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.14166667f * width), (int) (0.1325f * height));
                fortySixSecondPhotoLayout.setMargins((int) (0.41666666f * width), (int) (0.29625f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(fortySixSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // Slot 3 starts at 0.28375 of the height, the highest of the nine.
                RelativeLayout.LayoutParams fortySixThirdPhotoLayout = new RelativeLayout.LayoutParams((int) (0.14166667f * width), (int) (0.1325f * height));
                fortySixThirdPhotoLayout.setMargins((int) (0.68541664f * width), (int) (0.28375f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(fortySixThirdPhotoLayout);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));

                // Slot 4 starts 0.06666667 of the width in and 0.51375 down.
                RelativeLayout.LayoutParams fortySixFourthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.14166667f * width), (int) (0.1325f * height));
                fortySixFourthPhotoLayout.setMargins((int) (0.06666667f * width), (int) (0.51375f * height), 0, 0);
                photoSlot4 = fragView.findViewById(R.id.photoSlot4);
                photoSlot4.setLayoutParams(fortySixFourthPhotoLayout);
                photoSlot4.setPosition(4);

                photoSlot4.setOnLongClickListener(this);
                photoSlot4.setOnDragListener(new PhotoDragListener(photoSlot4));

                // Slot 5 starts at 0.34166667 of the width and 0.4825 of the height.
                RelativeLayout.LayoutParams fortySixFifthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.14166667f * width), (int) (0.1325f * height));
                fortySixFifthPhotoLayout.setMargins((int) (0.34166667f * width), (int) (0.4825f * height), 0, 0);
                photoSlot5 = fragView.findViewById(R.id.photoSlot5);
                photoSlot5.setLayoutParams(fortySixFifthPhotoLayout);
                photoSlot5.setPosition(5);

                photoSlot5.setOnLongClickListener(this);
                photoSlot5.setOnDragListener(new PhotoDragListener(photoSlot5));

                // Slot 6 starts at 0.57916665 of the width and 0.4975 of the height.
                RelativeLayout.LayoutParams fortySixSixthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.14166667f * width), (int) (0.1325f * height));
                fortySixSixthPhotoLayout.setMargins((int) (0.57916665f * width), (int) (0.4975f * height), 0, 0);
                photoSlot6 = fragView.findViewById(R.id.photoSlot6);
                photoSlot6.setLayoutParams(fortySixSixthPhotoLayout);
                photoSlot6.setPosition(6);

                photoSlot6.setOnLongClickListener(this);
                photoSlot6.setOnDragListener(new PhotoDragListener(photoSlot6));

                // Slot 7 starts at 0.27708334 of the width and 0.645 of the height.
                RelativeLayout.LayoutParams fortySixSeventhPhotoLayout = new RelativeLayout.LayoutParams((int) (0.14166667f * width), (int) (0.1325f * height));
                fortySixSeventhPhotoLayout.setMargins((int) (0.27708334f * width), (int) (0.645f * height), 0, 0);
                photoSlot7 = fragView.findViewById(R.id.photoSlot7);
                photoSlot7.setLayoutParams(fortySixSeventhPhotoLayout);
                photoSlot7.setPosition(7);

                photoSlot7.setOnLongClickListener(this);
                photoSlot7.setOnDragListener(new PhotoDragListener(photoSlot7));

                // Slot 8 ends at 0.81625 of the height, the lowest edge here.
                RelativeLayout.LayoutParams fortySixEighthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.14166667f * width), (int) (0.1325f * height));
                fortySixEighthPhotoLayout.setMargins((int) (0.60625f * width), (int) (0.68375f * height), 0, 0);
                photoSlot8 = fragView.findViewById(R.id.photoSlot8);
                photoSlot8.setLayoutParams(fortySixEighthPhotoLayout);
                photoSlot8.setPosition(8);

                photoSlot8.setOnLongClickListener(this);
                photoSlot8.setOnDragListener(new PhotoDragListener(photoSlot8));

                // Slot 9 ends at 0.96666667 of the width and needs the photoSlot9 id.
                RelativeLayout.LayoutParams fortySixNinthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.14166667f * width), (int) (0.1325f * height));
                fortySixNinthPhotoLayout.setMargins((int) (0.825f * width), (int) (0.5925f * height), 0, 0);
                photoSlot9 = fragView.findViewById(R.id.photoSlot9);
                photoSlot9.setLayoutParams(fortySixNinthPhotoLayout);
                photoSlot9.setPosition(9);

                photoSlot9.setOnLongClickListener(this);
                photoSlot9.setOnDragListener(new PhotoDragListener(photoSlot9));
                break;
            // Nine slots of similar size, widths 0.18541667 to 0.26458332 and heights 0.08 to 0.13
            // of the frame, between 0.2875 and 0.7525 of the height. Slots 3 and 8 share the size
            // 0.225 by 0.12125.
            case 47:
                // Slot 1 is 236 by 220 pixels in a 1080 by 1920 frame (from 236.25 and 220.8) and
                // starts exactly 270 pixels in, since 0.25f is exact.
                RelativeLayout.LayoutParams fortySevenFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.21875f * width), (int) (0.115f * height));
                fortySevenFirstPhotoLayout.setMargins((int) (0.25f * width), (int) (0.2875f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(fortySevenFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // Slot 2 spans 0.49375 to 0.71041667 of the width.
                RelativeLayout.LayoutParams fortySevenSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.21666667f * width), (int) (0.12625f * height));
                fortySevenSecondPhotoLayout.setMargins((int) (0.49375f * width), (int) (0.37f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(fortySevenSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // Slot 3 ends at 0.99166665 of the width.
                RelativeLayout.LayoutParams fortySevenThirdPhotoLayout = new RelativeLayout.LayoutParams((int) (0.225f * width), (int) (0.12125f * height));
                fortySevenThirdPhotoLayout.setMargins((int) (0.76666665f * width), (int) (0.3775f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(fortySevenThirdPhotoLayout);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));

                // Slot 4 is the widest, 0.26458332.
                RelativeLayout.LayoutParams fortySevenFourthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.26458332f * width), (int) (0.13f * height));
                fortySevenFourthPhotoLayout.setMargins((int) (0.06666667f * width), (int) (0.415f * height), 0, 0);
                photoSlot4 = fragView.findViewById(R.id.photoSlot4);
                photoSlot4.setLayoutParams(fortySevenFourthPhotoLayout);
                photoSlot4.setPosition(4);

                photoSlot4.setOnLongClickListener(this);
                photoSlot4.setOnDragListener(new PhotoDragListener(photoSlot4));

                // Slot 5 is the narrowest, 0.18541667.
                RelativeLayout.LayoutParams fortySevenFifthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.18541667f * width), (int) (0.1075f * height));
                fortySevenFifthPhotoLayout.setMargins((int) (0.31666666f * width), (int) (0.48f * height), 0, 0);
                photoSlot5 = fragView.findViewById(R.id.photoSlot5);
                photoSlot5.setLayoutParams(fortySevenFifthPhotoLayout);
                photoSlot5.setPosition(5);

                photoSlot5.setOnLongClickListener(this);
                photoSlot5.setOnDragListener(new PhotoDragListener(photoSlot5));

                // Slot 6 spans 0.66041666 to 0.88124999 of the width.
                RelativeLayout.LayoutParams fortySevenSixthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.22083333f * width), (int) (0.105f * height));
                fortySevenSixthPhotoLayout.setMargins((int) (0.66041666f * width), (int) (0.4975f * height), 0, 0);
                photoSlot6 = fragView.findViewById(R.id.photoSlot6);
                photoSlot6.setLayoutParams(fortySevenSixthPhotoLayout);
                photoSlot6.setPosition(6);

                photoSlot6.setOnLongClickListener(this);
                photoSlot6.setOnDragListener(new PhotoDragListener(photoSlot6));

                // Slot 7 has the smallest height, 0.08.
                RelativeLayout.LayoutParams fortySevenSeventhPhotoLayout = new RelativeLayout.LayoutParams((int) (0.19166666f * width), (int) (0.08f * height));
                fortySevenSeventhPhotoLayout.setMargins((int) (0.0375f * width), (int) (0.55875f * height), 0, 0);
                photoSlot7 = fragView.findViewById(R.id.photoSlot7);
                photoSlot7.setLayoutParams(fortySevenSeventhPhotoLayout);
                photoSlot7.setPosition(7);

                photoSlot7.setOnLongClickListener(this);
                photoSlot7.setOnDragListener(new PhotoDragListener(photoSlot7));

                // Slot 8 repeats slot 3's size at 0.24166666 of the width.
                RelativeLayout.LayoutParams fortySevenEighthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.225f * width), (int) (0.12125f * height));
                fortySevenEighthPhotoLayout.setMargins((int) (0.24166666f * width), (int) (0.5975f * height), 0, 0);
                photoSlot8 = fragView.findViewById(R.id.photoSlot8);
                photoSlot8.setLayoutParams(fortySevenEighthPhotoLayout);
                photoSlot8.setPosition(8);

                photoSlot8.setOnLongClickListener(this);
                photoSlot8.setOnDragListener(new PhotoDragListener(photoSlot8));

                // Slot 9 ends at 0.7525 of the height, the lowest edge here.
                RelativeLayout.LayoutParams fortySevenNinthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.22708334f * width), (int) (0.125f * height));
                fortySevenNinthPhotoLayout.setMargins((int) (0.5541667f * width), (int) (0.6275f * height), 0, 0);
                photoSlot9 = fragView.findViewById(R.id.photoSlot9);
                photoSlot9.setLayoutParams(fortySevenNinthPhotoLayout);
                photoSlot9.setPosition(9);

                photoSlot9.setOnLongClickListener(this);
                photoSlot9.setOnDragListener(new PhotoDragListener(photoSlot9));
                break;
            // Twelve slots of two shapes: a small one, 0.09791667 by 0.05875, for slots 1 to 5 and
            // 9 to 11, and a larger one, 0.19583334 by 0.08375, for slots 6, 7, 8 and 12. They
            // form rows of five, three and three, plus slot 12 alone below.
            case 48:
                // In a 1080 by 1920 frame the small shape is 105 by 112 pixels, from 105.75 and
                // 112.8.
                RelativeLayout.LayoutParams fortyEightFirstPhotoLayout = new RelativeLayout.LayoutParams((int) (0.09791667f * width), (int) (0.05875f * height));
                fortyEightFirstPhotoLayout.setMargins((int) (0.04375f * width), (int) (0.24f * height), 0, 0);
                photoSlot1 = fragView.findViewById(R.id.photoSlot1);
                photoSlot1.setLayoutParams(fortyEightFirstPhotoLayout);
                photoSlot1.setPosition(1);

                photoSlot1.setOnLongClickListener(this);
                photoSlot1.setOnDragListener(new PhotoDragListener(photoSlot1));

                // Slot 2 starts at 0.23958333 of the width and 0.2025 of the height.
                RelativeLayout.LayoutParams fortyEightSecondPhotoLayout = new RelativeLayout.LayoutParams((int) (0.09791667f * width), (int) (0.05875f * height));
                fortyEightSecondPhotoLayout.setMargins((int) (0.23958333f * width), (int) (0.2025f * height), 0, 0);
                photoSlot2 = fragView.findViewById(R.id.photoSlot2);
                photoSlot2.setLayoutParams(fortyEightSecondPhotoLayout);
                photoSlot2.setPosition(2);

                photoSlot2.setOnLongClickListener(this);
                photoSlot2.setOnDragListener(new PhotoDragListener(photoSlot2));

                // Slot 3 has the highest top of the first row, whose tops 0.24, 0.2025, 0.17875,
                // 0.2025 and 0.24 are symmetric around it.
                RelativeLayout.LayoutParams fortyEightThirdPhotoLayout = new RelativeLayout.LayoutParams((int) (0.09791667f * width), (int) (0.05875f * height));
                fortyEightThirdPhotoLayout.setMargins((int) (0.45208332f * width), (int) (0.17875f * height), 0, 0);
                photoSlot3 = fragView.findViewById(R.id.photoSlot3);
                photoSlot3.setLayoutParams(fortyEightThirdPhotoLayout);
                photoSlot3.setPosition(3);

                photoSlot3.setOnLongClickListener(this);
                photoSlot3.setOnDragListener(new PhotoDragListener(photoSlot3));

                // Slot 4 repeats slot 2's top of 0.2025 at 0.66041666 of the width.
                RelativeLayout.LayoutParams fortyEightFourthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.09791667f * width), (int) (0.05875f * height));
                fortyEightFourthPhotoLayout.setMargins((int) (0.66041666f * width), (int) (0.2025f * height), 0, 0);
                photoSlot4 = fragView.findViewById(R.id.photoSlot4);
                photoSlot4.setLayoutParams(fortyEightFourthPhotoLayout);
                photoSlot4.setPosition(4);

                photoSlot4.setOnLongClickListener(this);
                photoSlot4.setOnDragListener(new PhotoDragListener(photoSlot4));

                // Slot 5 ends at 0.96041667 of the width, matching slot 1's top of 0.24.
                RelativeLayout.LayoutParams fortyEightFifthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.09791667f * width), (int) (0.05875f * height));
                fortyEightFifthPhotoLayout.setMargins((int) (0.8625f * width), (int) (0.24f * height), 0, 0);
                photoSlot5 = fragView.findViewById(R.id.photoSlot5);
                photoSlot5.setLayoutParams(fortyEightFifthPhotoLayout);
                photoSlot5.setPosition(5);

                photoSlot5.setOnLongClickListener(this);
                photoSlot5.setOnDragListener(new PhotoDragListener(photoSlot5));

                // In a 1080 by 1920 frame the large shape is 211 by 160 pixels, from 211.5 and
                // 160.8.
                RelativeLayout.LayoutParams fortyEightSixthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.19583334f * width), (int) (0.08375f * height));
                fortyEightSixthPhotoLayout.setMargins((int) (0.13958333f * width), (int) (0.35375f * height), 0, 0);
                photoSlot6 = fragView.findViewById(R.id.photoSlot6);
                photoSlot6.setLayoutParams(fortyEightSixthPhotoLayout);
                photoSlot6.setPosition(6);

                photoSlot6.setOnLongClickListener(this);
                photoSlot6.setOnDragListener(new PhotoDragListener(photoSlot6));

                // Slot 7 sits higher than its neighbours, at 0.31 of the height.
                RelativeLayout.LayoutParams fortyEightSeventhPhotoLayout = new RelativeLayout.LayoutParams((int) (0.19583334f * width), (int) (0.08375f * height));
                fortyEightSeventhPhotoLayout.setMargins((int) (0.40208334f * width), (int) (0.31f * height), 0, 0);
                photoSlot7 = fragView.findViewById(R.id.photoSlot7);
                photoSlot7.setLayoutParams(fortyEightSeventhPhotoLayout);
                photoSlot7.setPosition(7);

                photoSlot7.setOnLongClickListener(this);
                photoSlot7.setOnDragListener(new PhotoDragListener(photoSlot7));

                // Slot 8 shares slot 6's top of 0.35375.
                RelativeLayout.LayoutParams fortyEightEighthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.19583334f * width), (int) (0.08375f * height));
                fortyEightEighthPhotoLayout.setMargins((int) (0.6666667f * width), (int) (0.35375f * height), 0, 0);
                photoSlot8 = fragView.findViewById(R.id.photoSlot8);
                photoSlot8.setLayoutParams(fortyEightEighthPhotoLayout);
                photoSlot8.setPosition(8);

                photoSlot8.setOnLongClickListener(this);
                photoSlot8.setOnDragListener(new PhotoDragListener(photoSlot8));

                // Slot 9 opens the third row at 0.25 of the width and 0.47875 of the height.
                RelativeLayout.LayoutParams fortyEightNinthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.09791667f * width), (int) (0.05875f * height));
                fortyEightNinthPhotoLayout.setMargins((int) (0.25f * width), (int) (0.47875f * height), 0, 0);
                photoSlot9 = fragView.findViewById(R.id.photoSlot9);
                photoSlot9.setLayoutParams(fortyEightNinthPhotoLayout);
                photoSlot9.setPosition(9);

                photoSlot9.setOnLongClickListener(this);
                photoSlot9.setOnDragListener(new PhotoDragListener(photoSlot9));

                // Slot 10 shares slot 3's left margin of 0.45208332.
                RelativeLayout.LayoutParams fortyEightTenthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.09791667f * width), (int) (0.05875f * height));
                fortyEightTenthPhotoLayout.setMargins((int) (0.45208332f * width), (int) (0.445f * height), 0, 0);
                photoSlot10 = fragView.findViewById(R.id.photoSlot10);
                photoSlot10.setLayoutParams(fortyEightTenthPhotoLayout);
                photoSlot10.setPosition(10);

                photoSlot10.setOnLongClickListener(this);
                photoSlot10.setOnDragListener(new PhotoDragListener(photoSlot10));

                // Slot 11 shares slot 9's top of 0.47875.
                RelativeLayout.LayoutParams fortyEightEleventhPhotoLayout = new RelativeLayout.LayoutParams((int) (0.09791667f * width), (int) (0.05875f * height));
                fortyEightEleventhPhotoLayout.setMargins((int) (0.65f * width), (int) (0.47875f * height), 0, 0);
                photoSlot11 = fragView.findViewById(R.id.photoSlot11);
                photoSlot11.setLayoutParams(fortyEightEleventhPhotoLayout);
                photoSlot11.setPosition(11);

                photoSlot11.setOnLongClickListener(this);
                photoSlot11.setOnDragListener(new PhotoDragListener(photoSlot11));

                // Slot 12 uses the highest slot id looked up anywhere here, so the layout for this
                // case must contain photoSlot1 through photoSlot12.
                RelativeLayout.LayoutParams fortyEightTwelfthPhotoLayout = new RelativeLayout.LayoutParams((int) (0.19583334f * width), (int) (0.08375f * height));
                fortyEightTwelfthPhotoLayout.setMargins((int) (0.40416667f * width), (int) (0.5875f * height), 0, 0);
                photoSlot12 = fragView.findViewById(R.id.photoSlot12);
                photoSlot12.setLayoutParams(fortyEightTwelfthPhotoLayout);
                photoSlot12.setPosition(12);

                photoSlot12.setOnLongClickListener(this);
                photoSlot12.setOnDragListener(new PhotoDragListener(photoSlot12));
                // No default branch follows, so a position outside 0 to 48 leaves every slot as
                // inflated.
                break;
        }

        // Returned whether or not a case matched; the fragment framework attaches it to the
        // container.
        return fragView;
    }

    /**
     * Shared by every configured slot, so the pressed view is taken from the parameter rather than
     * from a field.
     */
    @Override
    public boolean onLongClick(View view) {

        // startDrag needs clip data. The clip's label is "1"; the slot itself travels separately
        // as local state in the call below.
        ClipData data = ClipData.newPlainText("1", "");
        // The shadow is drawn from the pressed view's own appearance, so the user sees a copy of
        // that slot while dragging.
        View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);

        // The third argument is the local state: the pressed view, which drag listeners can read
        // back through DragEvent.getLocalState(). Flags 0 requests no special drag options.
        view.startDrag(data, shadowBuilder, view, 0);
        // Returning true consumes the long press, so no further long-click handling, such as a
        // context menu, runs for it.
        return true;
    }

    @Override
    public void onPositionChange(float xPos, float yPos) {

    }
}
