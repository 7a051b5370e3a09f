/*
 * RecyclerView adapter that shows remote video templates in a two-column grid, limited to the
 * first ten entries. Each row gets its title, a thumbnail sized from the screen width and the
 * template's aspect ratio, and an image loaded by Glide from the thumbnail URL. Clicks go to
 * TemplateClickListener, which reads this adapter's items and listener fields, so the listener
 * passed in is expected to be a CategoryFragment.
 */
package app.video.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.video.network.ApiClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import video.lyrical.tiktok.videostatus.statusmaker.R;
import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.model.ModelVideoList;

public class TemplateAdapter extends RecyclerView.Adapter {

    // define colors
    public static final List<Integer> colorPalette = Arrays.asList(
            -16732441,
            -589767,
            -539392,
            -5563878,
            -4361542,
            -1012819,
            -566180,
            -40820,
            -11873182,
            -11724117,
            -7202133,
            -18611
    );

    /**
     * Used for Glide loads; inflation uses the parent's context instead.
     */
    public Context context;
    /**
     * Has no methods of its own; TemplateClickListener casts it to CategoryFragment and does
     * nothing while it is null.
     */
    public TemplateListener listener;
    /**
     * Held by reference, so changes the caller makes to this list show up in later binds and
     * clicks.
     */
    public ArrayList<ModelVideoList> items;

    /**
     * Looks up every widget of row_layout_video_list once per inflated row, including the badges
     * and title.
     */
    public class TemplateHolder extends RecyclerView.ViewHolder {

        // init the widgets
        public TextView titleText;
        public CardView cardView;
        public RelativeLayout imageContainer;
        public ImageView hotBadge, newBadge, thumbnail;
        public ConstraintLayout nameLayout;
        public LinearLayout borderLayout;

        public TemplateHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_video_name);
            cardView = itemView.findViewById(R.id.cv_video_list);
            imageContainer = itemView.findViewById(R.id.imageRelative);
            hotBadge = itemView.findViewById(R.id.ivBackNewHot);
            newBadge = itemView.findViewById(R.id.ivNew);
            nameLayout = itemView.findViewById(R.id.layout_video_name);
            thumbnail = itemView.findViewById(R.id.video_list_thumb);
            borderLayout = itemView.findViewById(R.id.change_border);
        }
    }

    /**
     * Marks the object that receives template clicks; no callbacks are declared here.
     */
    public interface TemplateListener {

    }

    public TemplateAdapter(ArrayList<ModelVideoList> items, Context context, TemplateListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final TemplateHolder holder = (TemplateHolder) viewHolder;
        ModelVideoList item = items.get(position);

        // set name of video
        holder.titleText.setText(item.getTitle());

        // calculate 2 column width and height for gridView
        int displayWidth = Resources.getSystem().getDisplayMetrics().widthPixels / 2;
        int compressedImageWidth = displayWidth - ApiClient.dpToPx(8.0);
        // The height keeps the template's aspect ratio against the column width less 5dp. For
        // example, with a 516px width, 15px for 5dp and a template 720 wide and 1280 high: (516 -
        // 15) * 1280 / 720 = 890. A width of 0 throws ArithmeticException.
        int compressedImageHeight = (compressedImageWidth - (ApiClient.dpToPx(5.0))) * (item.getHeight()) / (item.getWidth());

        // row_layout_video_list thumb
        holder.thumbnail.setLayoutParams(new RelativeLayout
                .LayoutParams(compressedImageWidth, compressedImageHeight));

        // if color position surpasses the list count, wrap around
        int colorPosition = position % (colorPalette.size());
        // hide new and hot badges
        if (item.getIsHot() || item.getIsNew()) {
            // hide all
            holder.hotBadge.setVisibility(View.GONE);
            // Both branches hide both badges; the hot or new branch only adds a tint to the hot
            // badge. The tint is colorPalette entry position mod 12, so position 13 uses entry 1,
            // and setColorFilter takes each entry as a packed ARGB int.
            holder.newBadge.setVisibility(View.GONE);
            // set color
            holder.hotBadge.setColorFilter(colorPalette.get(colorPosition));
        } else {
            // hide both badges
            holder.hotBadge.setVisibility(View.GONE);
            holder.newBadge.setVisibility(View.GONE);
        }

        // load thumbnail image
        Glide.with(context)
                .load(item.getThumbUrl())
                .into(holder.thumbnail);

        // The listener gets the holder instead of a fixed position, so the clicked template is
        // found when the tap happens.
        holder.cardView.setOnClickListener(new TemplateClickListener(this, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Every row uses the same layout, so the viewType argument, named position here, is
        // ignored.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_layout_video_list, viewGroup, false);
        return new TemplateHolder(view);
    }

    @Override
    public int getItemCount() {
        // The count is capped at ten: 25 items show 10 and 7 items show 7, so positions from 10 up
        // are never bound.
        int listSize = 0;
        if (items.size() > 10) {
            listSize = 10;
        } else {
            listSize = items.size();
        }

        return listSize;
    }
}
