package cn.norbevia.mxjpad.feature.client

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.api.Client
import app.client.ClientDetailClickListener
import app.client.ClientDetailViewModel
import app.ui.binding.ClientDetailBinding
import y0.c0_2

/**
 * The client detail as a screen of its own (the assessment report's client button opens it with
 * "client_id" and "client_name"): the client's facts, edit, and delete after the server's check.
 */
class ClientDetailActivity : c0_2() {
    @JvmField val viewModel: Lazy<ClientDetailViewModel> = lazy { ViewModelProvider(this)[ClientDetailViewModel::class.java] }
    @JvmField var clientId = 0
    @JvmField var binding: ClientDetailBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = ClientDetailBinding.inflate(layoutInflater)
        binding = b
        setContentView(b.root)
        clientId = intent.getIntExtra("client_id", 0)
        b.titleText.text = intent.getStringExtra("client_name") ?: ""
        // ClientDetailClickListener's actions: 0 back, 1 edit, 2 delete.
        listOf(b.btnBack, b.btnEdit, b.btnDelete).forEachIndexed { action, v -> v.setOnClickListener(ClientDetailClickListener(this, action)) }
        viewModel.value.clients.e(this) { show(it as Client?) }
        viewModel.value.loadClient(clientId, false)
    }

    private fun show(client: Client?) {
        val b = binding ?: return
        b.detailContainer.removeAllViews()
        if (client == null) return
        b.titleText.text = client.clientName ?: ""
        val lines = listOfNotNull(client.clientPhone, client.age?.let { "${it}岁" }, client.gender,
            client.tags.takeIf { it.isNotEmpty() }?.joinToString("、", "标签："), client.remark?.let { "备注：$it" })
        b.detailContainer.addView(TextView(this).apply { text = lines.joinToString("\n"); textSize = 15f; setPadding(32, 32, 32, 32) })
    }
}
