package app.video.ui.adapter;

import f.n.d.q;
import f.n.d.v;

import java.util.ArrayList;

import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.model.VideoCategoryData;

public class CategoryAdapter extends v {

    public ArrayList<VideoCategoryData> categories;

    /**
     * The list is kept by reference, so later changes to it change the page count.
     */
    public CategoryAdapter(q fm, ArrayList<VideoCategoryData> categories) {
        super(fm);
        this.categories = categories;
    }

    @Override
    public int c() {
        return categories.size();
    }
}
