package com.example.tata_shop.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.example.tata_shop.R;
import com.example.tata_shop.ShopTest;

import org.junit.Test;

public class StartTest extends ShopTest {

    @Test
    public void loginShowsTheHomeCounts() {
        MainActivity main = login();
        assertEquals("6", ((TextView) main.findViewById(R.id.tvTotalNum)).getText().toString());
    }
}
