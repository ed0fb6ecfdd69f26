/*
 * Fragment whose whole view is a ComposeView. Its content comes from composable(), which is given
 * a ComposableCallback of kind 1 that points back to this fragment.
 */
package com.misavik.massrofistoreowners.ui.fragments.camera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.imageupload.composable
import app.ui.product.ComposableCallback

/** The drawer's camera screen, shown in a ComposeView. */
class CameraFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // this@CameraFragment is needed because inside apply, this is the ComposeView.
            setContent(composable(ComposableCallback(this@CameraFragment, 1)))
        }
}
