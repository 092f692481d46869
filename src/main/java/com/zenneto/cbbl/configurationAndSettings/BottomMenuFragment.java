/*
 * Draws a bottom navigation bar and a QR button for the hosting Activity. onCreateView inflates
 * the data-bound layout. initComponent then marks the item stored in
 * StaticVariable.SELECTED_ITEM_BOTTOM_MENU as selected before initListener attaches the handlers,
 * so restoring the selection never triggers navigation. Taps open other Activities and write the
 * chosen item back into StaticVariable, which each new instance of this fragment reads.
 */
package com.zenneto.cbbl.configurationAndSettings;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.DashboardActivity;
import com.zenneto.cbbl.activity.MenuActivity;
import com.zenneto.cbbl.activity.history.HistoryActivity;
import com.zenneto.cbbl.databinding.FragmentBottomMenuBinding;
import com.zenneto.cbbl.offline.OfflineBenefitsActivity;
import com.zenneto.cbbl.qrpayment.QRPaymentClickActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomMenuFragment extends Fragment {

    FragmentBottomMenuBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_menu, container, false);

        initComponent();
        initListener();

        return binding.getRoot();
    }

    private void initListener() {
        binding.qr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without camera permission, the tap only asks for it through the host Activity
                // with request code 1. The QR payment screen opens only on a tap made while the
                // permission is held.
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPhonePermission();
                } else {
                    Intent i = new Intent(requireContext(), QRPaymentClickActivity.class);
                    startActivity(i);
                }
            }
        });

        binding.bottomNavigationViewFragment.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Tapping the item already recorded as selected does nothing, so reselecting an
                // item does not restart its screen.
                if (StaticVariable.SELECTED_ITEM_BOTTOM_MENU != item.getItemId()) {
                    switch (item.getItemId()) {
                        case R.id.home:
                            // CLEAR_TOP removes any screens above an existing DashboardActivity,
                            // and finishing the current Activity keeps it off the stack. The other
                            // items open their screen on top of the current one.
                            Intent intent = new Intent(getActivity(), DashboardActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);

                            getActivity().finish();
                            break;
                        case R.id.account:
                            startActivity(new Intent(getActivity(), OfflineBenefitsActivity.class));
                            break;
                        case R.id.help:
                            // help and exit also store a position index, 2 and 3; home and account
                            // leave SELECTED_ITEM_BOTTOM_MENU_POSITION unchanged.
                            StaticVariable.SELECTED_ITEM_BOTTOM_MENU_POSITION = 2;
                            startActivity(new Intent(getActivity(), HistoryActivity.class));
                            break;
                        case R.id.exit:
                            StaticVariable.SELECTED_ITEM_BOTTOM_MENU_POSITION = 3;
                            startActivity(new Intent(getActivity(), MenuActivity.class));
                            break;
                    }
                    // The id is stored for every tapped item that differs from the stored one,
                    // including ids that no case matches.
                    StaticVariable.SELECTED_ITEM_BOTTOM_MENU = item.getItemId();
                }

                // Returning true lets the bar show the tapped item as selected.
                return true;
            }
        });
    }

    private void requestPhonePermission() {
        ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA);
        ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.CAMERA}, 1);
    }

    private void initComponent() {
        binding.bottomNavigationViewFragment.setBackground(null);
        binding.bottomNavigationViewFragment.setSelectedItemId(StaticVariable.SELECTED_ITEM_BOTTOM_MENU);
    }
}
