/*
 * Table cell renderer that paints rows in alternating colors: even row indexes (0, 2, …) are light
 * blue and odd ones white.
 */
package br.gov.pi.tce.sagres.utils;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Alterna a cor de fundo das linhas das tabelas (linhas mescladas).
 */
public class MesclarTabelas extends DefaultTableCellRenderer {

    private static final Color COR_LINHA_PAR = new Color(235, 240, 250);

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        Component componente = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Selected cells keep the selection background that the superclass already set.
        if (!isSelected) {
            componente.setBackground(row % 2 == 0 ? COR_LINHA_PAR : Color.WHITE);
        }
        return componente;
    }
}
