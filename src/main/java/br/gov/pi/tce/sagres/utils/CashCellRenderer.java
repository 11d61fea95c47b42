/*
 * Right-aligns every cell and formats BigDecimal values with ConverterValor.convertForward before
 * the default rendering; other values are left unchanged.
 */
package br.gov.pi.tce.sagres.utils;

import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Exibe valores monetários nas tabelas, alinhados à direita (1.234,56).
 */
public class CashCellRenderer extends DefaultTableCellRenderer {

    private final ConverterValor converterValor = new ConverterValor();

    public CashCellRenderer() {
        setHorizontalAlignment(SwingConstants.RIGHT);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // Only BigDecimal is converted; null, strings and other number types reach the default
        // renderer as they are.
        Object texto = value instanceof BigDecimal ? converterValor.convertForward((BigDecimal) value) : value;
        return super.getTableCellRendererComponent(table, texto, isSelected, hasFocus, row, column);
    }
}
