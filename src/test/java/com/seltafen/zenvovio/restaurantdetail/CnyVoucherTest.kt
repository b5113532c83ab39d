/*
 * Drives the festive voucher flow of a restaurant's detail page through AppRun against the answers
 * under src/test/resources/cny. The same folder's offers file is also parsed directly to check
 * CNYViewModel's grouping and totals. The two screen tests open GenericActivity with the detail
 * fragment and settle before asserting. The two model tests build their own CNYViewModel and need
 * no activity.
 */
package com.seltafen.zenvovio.restaurantdetail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.seltafen.zenvovio.AppRun
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.model.BookingSelectedData
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.seltafen.zenvovio.restaurantdetail.viewmodel.CNYViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths

/**
 * The festive (CNY) voucher screen: a restaurant in festive mode opens it from its detail page,
 * and the vouchers are grouped by date with sold-out ones last and totalled for the CTA.
 */
@RunWith(RobolectricTestRunner::class)
class CnyVoucherTest {

    /**
     * Null until a screen test opens a run; the model tests leave it null, so the safe calls in
     * stop skip them.
     */
    private var run: AppRun? = null

    @After
    fun stop() {
        run?.backend?.stop()
    }

    private fun detail(code: String): Intent {
        val bundle = Bundle()
        bundle.putString("id", code)
        bundle.putString("title", "Olive Bistro")
        val intent = Intent(RuntimeEnvironment.getApplication(), GenericActivity::class.java)
        intent.putExtra("fragment", GenericActivity.AttachFragment.RESTAURANT_DETAIL_FRAGMENT.fragmentName)
        intent.putExtra("bundle", bundle)
        return intent
    }

    /**
     * Reads the same offers file the backend answers with; the {id} in its name is literal. The
     * data array keeps its order, so deals[0] and deals[1] below are its first two entries. The
     * TypeToken gives Gson the element type that erasure would otherwise drop.
     */
    private fun vouchers(): ArrayList<NewDealInfo> {
        val json = JSONObject(String(Files.readAllBytes(DATA.resolve("5.2/restaurants/{id}/offers.json")), Charsets.UTF_8))
        return Gson().fromJson(json.getJSONArray("data").toString(), object : TypeToken<ArrayList<NewDealInfo>>() {}.type)
    }

    @Test
    fun festiveRestaurantOpensItsVoucherScreen() {
        val run = AppRun.withBackend(DATA).loggedIn().open(detail("olive-bistro-connaught-place")).settle()
        this.run = run

        assertTrue(run.fragments().toString(), run.fragments().contains("CNYFragment"))
        val offers = run.backend.requests().filter { it.path == "/5.2/restaurants/olive-bistro-connaught-place/offers" }
        // Both parameters must sit on one offers request; the null-safe check comes first so a
        // request without a query cannot throw.
        assertTrue(offers.toString(), offers.any { it.query?.contains("deal_type=cny") == true && it.query.contains("pax=2") })
    }

    @Test
    fun theAddedVoucherIsTheOneBooked() {
        val run = AppRun.withBackend(DATA).loggedIn().open(detail("olive-bistro-connaught-place")).settle()
        this.run = run

        run.tap("Add")
        // One tap on Add makes the quantity 2, the qsr_count expected on the booking below.
        assertTrue(shows(run.activity().window.decorView, "2"))
        // The sold-out voucher below it comes into view before booking.
        run.scrollTo(5)
        run.tap("Book Now")

        // Reads the booking bundle of whatever activity is current after Book Now; the cast throws
        // if selected_data is missing.
        val selected = run.activity().intent.getBundleExtra("bundle")?.getSerializable("selected_data") as BookingSelectedData
        assertEquals(8101, selected.selectedDealNew?.id)
        assertEquals(2, selected.selectedDealNew?.qsr_count)
    }

    /** Whether a Compose screen in the view shows the text, laid out as the next frame would. */
    private fun shows(view: View, text: String): Boolean {
        // Walks the unmerged semantics tree breadth-first, with removeAt(0) taking the oldest
        // node, so texts inside merged nodes are still seen.
        if (view is RootForTest) {
            AppRun.layOut(view)
            val nodes = mutableListOf(view.semanticsOwner.unmergedRootSemanticsNode)
            while (nodes.isNotEmpty()) {
                val node = nodes.removeAt(0)
                if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) return true
                nodes.addAll(node.children)
            }
        }
        // A root without a match also falls through to here, so any Compose screen nested in the
        // decor view is searched; a leaf that is not a root gives false.
        return view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) }
    }

    @Test
    fun vouchersGroupByDateWithSoldOutLast() {
        val grouped = runBlocking { CNYViewModel().groupDealsBySmartDateAsync(vouchers()) }

        // The keys come out in this date order, and 8101 sits in both groups, so one voucher can
        // appear under several dates.
        assertEquals(listOf("2027-02-10", "2027-02-11"), grouped.keys.toList())
        assertEquals(listOf(8101, 8102), grouped["2027-02-10"]!!.map { it.id })
        assertEquals(listOf(8101), grouped["2027-02-11"]!!.map { it.id })
    }

    @Test
    fun ctaTotalsCountEachVoucherByItsQuantity() {
        val deals = vouchers()
        // deals[1] counts twice and deals[0] with 0 adds nothing, so each total is twice one
        // per-unit value of deals[1]: 2 × 1499 = 2998 and 2 × 999 = 1998.
        val totals = CNYViewModel().calculateTotals(mapOf(deals[1] to 2, deals[0] to 0))

        assertEquals(2998.0, totals.first, 0.001)
        assertEquals(1998.0, totals.second, 0.001)
    }

    companion object {
        private val DATA: Path = Paths.get("src/test/resources/cny")
    }
}
