package com.solvano.xgbz.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;

import com.solvano.xgbz.adapter.ImageGridAdapter;
import com.solvano.xgbz.base.ImageType;
import com.solvano.xgbz.base.ImageUrlStore;
import com.solvano.xgbz.fragments.base.BaseListFragment;
import com.solvano.xgbz.model.FeaturesImages;
import com.solvano.xgbz.model.images.base.BaseImages;

import java.util.ArrayList;
import java.util.List;

public class MyAlbumFragment extends BaseListFragment {


    private ImageType source;
    private ImageUrlStore loader;
    private ImageGridAdapter adapter;


    /**
     * The source decides which stored URLs loadImages reads and stays fixed for the life of this
     * fragment. It is kept in the arguments, which the system hands back to the no-argument
     * constructor when it recreates the fragment.
     */
    public MyAlbumFragment(ImageType source) {
        this.source = source;
        Bundle arguments = new Bundle();
        arguments.putSerializable("source", source);
        setArguments(arguments);
    }

    public MyAlbumFragment() {
    }

    private void loadImages() {
        List<String> imageUrls = loader.getImageUrls(source);
        List<BaseImages> list = new ArrayList<>();
        for (String url : imageUrls) {
            list.add(new FeaturesImages(url));
        }
        // An empty store goes to setEmptyMessage and leaves the adapter untouched.
        if (list == null || list.size() == 0) {
            setEmptyMessage("空空如也");
        } else {
            adapter.setImages(list);
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The store is built from the host activity, which exists once the fragment is attached.
        loader = new ImageUrlStore(getActivity());
        source = (ImageType) getArguments().getSerializable("source");
        loadImages();
    }

    @Override
    public ListAdapter getListAdapter() {
        return adapter;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Created on attach so the adapter exists before onCreateView calls initView, which fills
        // it.
        adapter = new ImageGridAdapter(getActivity());
    }
}
