/*
 * Pager adapter that turns a list of categories into one page per category. Each page is a new
 * CategoryFragment whose arguments carry the category name and id, and the page title is the same
 * category name.
 */
package app.video.ui.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import app.video.ui.fragment.CategoryFragment;

import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.model.VideoCategoryData;

public class CategoryAdapter extends FragmentPagerAdapter {

    public ArrayList<VideoCategoryData> categories;

    public CategoryAdapter(FragmentManager fm, ArrayList<VideoCategoryData> categories) {
        super(fm);
        this.categories = categories;
    }

    @Override
    public int getCount() {
        // The page count follows the list held by reference, so the caller must keep that list and
        // the pager in step.
        return categories.size();
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        // These keys must match the ones CategoryFragment reads in onCreateView, or it gets null
        // and 0 instead of the category.
        args.putString("catName", categories.get(position).getName());
        args.putInt("catID", categories.get(position).getId());
        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getName();
    }
}
