/*
 * Base for data-binding fragments that keeps one inflated root view for the fragment's lifetime:
 * onCreateView inflates and binds it once, and on later calls detaches it from its old parent and
 * returns it again. initViews runs after each view creation, and onDestroy dismisses the loading
 * dialog, releases adControl and unregisters from EventBus.
 */
package com.evvotor.qingdan.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import loading.LoadingDialog;
import ad.AdControl;

import com.mylhyl.circledialog.BaseCircleDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<V extends ViewDataBinding>  extends Fragment {
    public V viewBinding;
    public View rootView;

    public boolean isUserEvent() {
        return false;
    }

    public AdControl adControl;

    public boolean isUserADControl() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view kept from an earlier onCreateView must leave its old parent before it is
        // returned, since a view can have only one parent; viewBinding and adControl are reused as
        // they are.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(inflateContentView(inflater, container, savedInstanceState), container, false);
            viewBinding = DataBindingUtil.bind(rootView);
            if (isUserADControl()) adControl = new AdControl();
        }
        // 视图复用时可能已注册
        if (isUserEvent() && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        getContext();
        return viewBinding.getRoot();
    }

    public void initViews(){};

    public abstract int inflateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);


    public void dismissProgress() {
       hideLoadDialog();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called for reused views too, so initViews may run several times on the same viewBinding.
        initViews();
    }

    public BaseCircleDialog circleDialog;

    public void hideLoadDialog() {
        if (circleDialog != null) {
            circleDialog.dismiss();
        }
    }

    public void showLoadDialog(boolean outside) {
        LoadingDialog.LoadingDialogBuilder builder = new LoadingDialog.LoadingDialogBuilder();
        builder.setDimAmount(0.5f);
        builder.setCanceledOnTouchOutside(outside);
        builder.setCancelable(outside);
        builder.setText("努力加载中");
        builder.setStyle(1);
        // Uses the child fragment manager, so the dialog belongs to this fragment.
        circleDialog = builder.show(getChildFragmentManager());

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgress();
        if (adControl!=null){
            adControl.release();
            adControl=null;
        }
        // A registration made in onCreateView stays until here, surviving any view recreation in
        // between.
        if (isUserEvent() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
