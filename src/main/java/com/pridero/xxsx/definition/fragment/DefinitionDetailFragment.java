/*
 * Hosts one definition detail page inside a full-size LinearLayout. The fragment only stores the
 * list, the last-page flag, the next callback and the formula color, and hands them to
 * DefinitionDetailFView when its view is created. A tap on the wrapper finishes the host activity.
 */
package com.pridero.xxsx.definition.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pridero.xxsx.definition.bean.BeanDefinitionList;
import com.pridero.xxsx.definition.widget.DefinitionDetailFView;

public class DefinitionDetailFragment extends Fragment {
    private BeanDefinitionList definitionList;
    private boolean isLast;
    private DefinitionDetailFView.NextListener nextListener;
    private int gongshiColor;

    /**
     * These fields are set only here, not from arguments or saved state. This call must therefore
     * come before onCreateView, or the view is built with a null list, which shows only an empty
     * scroll area.
     */
    public void setDefinition(BeanDefinitionList definitionList, boolean isLast, DefinitionDetailFView.NextListener nextListener, int gongshiColor) {
        this.definitionList = definitionList;
        this.isLast = isLast;
        this.nextListener = nextListener;
        this.gongshiColor = gongshiColor;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(getActivity());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        content.setLayoutParams(params);
        DefinitionDetailFView definitionDetailFView = new DefinitionDetailFView(getActivity(), definitionList, isLast, nextListener, gongshiColor);
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        definitionDetailFView.setLayoutParams(llParams);
        content.addView(definitionDetailFView);
        // A tap on the wrapper itself closes the page. The cast requires the fragment's context to
        // be an Activity.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) getContext()).finish();
            }
        });
        return content;
    }
}
