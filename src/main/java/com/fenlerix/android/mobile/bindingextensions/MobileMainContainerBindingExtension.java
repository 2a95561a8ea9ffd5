package com.fenlerix.android.mobile.bindingextensions;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fenlerix.androidCommons.viewModel.menu.MenuViewModel;

public class MobileMainContainerBindingExtension {
    @BindingAdapter("menuViewModel")
    public static void bindDrawerMenu(DrawerLayout drawerLayout, final MenuViewModel menuViewModel){
        drawerLayout.a(new DrawerLayout.DrawerListener() {
            @Override
            public void d(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void a(@NonNull View drawerView) {
                menuViewModel.setOpen(true);
            }

            @Override
            public void b(@NonNull View drawerView) {
                menuViewModel.setOpen(false);
            }

            @Override
            public void c(int newState) {

            }
        });
    }

    @BindingAdapter("isOpen")
    public static void setDrawerOpen(DrawerLayout drawerLayout, boolean isOpen) {
        if(isOpen){
            if(!drawerLayout.p(Gravity.START)){
                drawerLayout.t(Gravity.START);
            }
        }else{
            if(drawerLayout.p(Gravity.START)){
                drawerLayout.d(Gravity.START);
            }
        }
    }
}
