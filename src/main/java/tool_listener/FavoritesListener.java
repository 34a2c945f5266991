/*
 * Toggles the favorites view of the main workspace, as one of three tool buttons that exclude each
 * other. A click unchecks notes and recent, empties the workspace and shows it if gone, then
 * either builds a favorites panel or restores the search panel.
 */
package tool_listener;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

import cl.outlier.fono_pedia.ToolsLayout;

import panel.FavoritesPanel;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class FavoritesListener implements View.OnClickListener {

	public ToolsLayout toolsLayout;

	public FavoritesListener(ToolsLayout toolsLayout) {
		this.toolsLayout = toolsLayout;
	}

	@Override
	public void onClick(View v) {
		toolsLayout.notas.setChecked(false);
		toolsLayout.recientes.setChecked(false);
		toolsLayout.main.workSpace.removeAllViews();
		if (toolsLayout.main.workSpace.getVisibility() == View.GONE)
			toolsLayout.main.visible();
		if (toolsLayout.favoritos.isChecked()) {
			toolsLayout.main.workSpace.removeAllViews();
			// Layout param sizes are passed as stored, so they can be the MATCH_PARENT or
			// WRAP_CONTENT constants rather than pixels.
			int widthWorkSpace = toolsLayout.main.workSpace.getLayoutParams().width;
			int heightWorkSpace = toolsLayout.main.workSpace.getLayoutParams().height;
			new FavoritesPanel(toolsLayout.main,
					toolsLayout.main.workSpace, widthWorkSpace, heightWorkSpace);
		} else {
			toolsLayout.main.workSpace.removeAllViews();
			toolsLayout.main.workSpace.addView(toolsLayout.main.searchPanel);
			toolsLayout.main.invisible();
			// Only spaces are stripped, so "  " counts as empty and skips the search, while " ab "
			// becomes "ab" and reruns it.
			if (!toolsLayout.main.barraBusqueda.getText().toString().replaceAll(
					" ", "").equals(""))
				toolsLayout.main.onTextChangedMain();
		}

	}
}
