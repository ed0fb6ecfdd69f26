package com.misavik.massrofistoreowners.ui.fragments.camera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.imageupload.composable
import app.camera.ui.CameraFragmentToggle
import app.camera.ui.CameraUriLogger
import app.camera.ui.ComposableWrapper

/** The drawer's camera screen, shown in a ComposeView. */
class CameraFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent(composable(ComposableWrapper(CameraUriLogger, CameraFragmentToggle(this@CameraFragment, 0), CameraFragmentToggle(this@CameraFragment, 1), 6, 0)))
        }
}
