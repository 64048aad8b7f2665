/*
 * Shows an about screen made of a toolbar with a back arrow and a vertical list whose adapter
 * holds one image item. All setup happens once in onCreate, and the lifecycle overrides only call
 * the superclass.
 */
package net.ralnetra.rnap.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.ralnetra.rnap.R
import net.ralnetra.rnap.utils.CustomProgressDialog
import net.ralnetra.ui.DataAdapter
import net.ralnetra.ui.items.ItemImage

class ActivityAbout : AppCompatActivity() {

    private lateinit var mAdapter: DataAdapter
    private var progressDialog: CustomProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_basic_layout)
        // The !! throws during creation if the layout has no toolbar_top view.
        val toolbar: Toolbar = findViewById<Toolbar>(R.id.toolbar_top)!!
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_round_arrow_back_24)
        // The navigation arrow behaves like the system back button.
        toolbar.setNavigationOnClickListener { onBackPressed() }
        setTitle(R.string.about)
        mAdapter = DataAdapter()


        val lyt_main = findViewById<View>(R.id.recycler_view) as RecyclerView
        // This tells RecyclerView that item changes never resize the list view itself.
        lyt_main.setHasFixedSize(true)


        lyt_main.layoutManager = LinearLayoutManager(this)
        progressDialog = CustomProgressDialog(this).apply {
            setStyle(0)
            setCancelable(true)
        }

        // The item is added before the adapter is attached, so the first layout shows it without a
        // change notification.
        mAdapter.addItem(ItemImage(R.drawable.about_screen))

        lyt_main.adapter = mAdapter

    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

}
