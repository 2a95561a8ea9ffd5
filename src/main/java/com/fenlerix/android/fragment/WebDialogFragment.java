/*
 * Shows a web page inside an alert dialog, with a progress bar until the page first draws.
 * onCreate reads the URL from the arguments, onCreateDialog calls onCreateView itself to inflate
 * the layout and capture the WebView and progress bar, and onActivityCreated then configures the
 * WebView and starts loading. These callbacks share the view fields, so inflation must come before
 * configuration, and onDestroyView releases them.
 */
package com.fenlerix.android.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Picture;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

public class WebDialogFragment extends DialogFragment {
    private String url;
    /**
     * Assigned only when onCreateView inflates and cleared in onDestroyView; onActivityCreated
     * dereferences it, so it must already be set by then.
     */
    private WebView webView;
    private ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is kept across configuration changes. Without arguments or a "url" key,
        // url stays null.
        setRetainInstance(true);
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        if (arguments.containsKey("url")) {
            url = arguments.getString("url");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Once the dialog exists its content is already inflated (onCreateDialog calls this
        // method), so the fragment's own view stays empty.
        if (getDialog() != null) {
            return null;
        }

        View v = inflater.inflate(LayoutIds.fragment_web, container, false);
        progressBar = v.findViewById(ViewIds.progress);
        webView = v.findViewById(ViewIds.web_view);

        return v;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        webView.setPictureListener(new WebView.PictureListener() {
            @Override
            public void onNewPicture(WebView view, Picture picture) {
                // Hide the progress bar once the first picture is drawn
                webView.setPictureListener(null);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Because the fragment is retained across configuration changes, it outlives its views;
        // destroying the WebView and nulling both fields stops it from holding the old view
        // hierarchy.
        webView.destroy();
        webView = null;
        progressBar = null;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // getDialog is still null at this point, so onCreateView inflates rather than returning
        // null; the null container leaves the view unparented so the dialog can take it as
        // content.
        View view = onCreateView(getActivity().getLayoutInflater(), null, savedInstanceState);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        return builder.create();
    }
}
