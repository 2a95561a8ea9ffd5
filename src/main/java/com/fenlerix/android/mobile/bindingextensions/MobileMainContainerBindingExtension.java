/*
 * Links a DrawerLayout's start drawer with a menu view model in both directions. Drawer open and
 * close events write the model's open flag, and the isOpen binding opens or closes the drawer.
 */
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
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                menuViewModel.setOpen(true);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                menuViewModel.setOpen(false);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    @BindingAdapter("isOpen")
    public static void setDrawerOpen(DrawerLayout drawerLayout, boolean isOpen) {
        if(isOpen){
            // The isDrawerOpen checks avoid calling open or close on a drawer that is already in
            // that state, so the flag echoed back by the listener above triggers no further drawer
            // call.
            if(!drawerLayout.isDrawerOpen(Gravity.START)){
                drawerLayout.openDrawer(Gravity.START);
            }
        }else{
            if(drawerLayout.isDrawerOpen(Gravity.START)){
                drawerLayout.closeDrawer(Gravity.START);
            }
        }
    }
}
