package net.ralnetra.rnap.ui.base
