/*
 * Converts money amounts between a BigDecimal property and Brazilian-formatted text for a Beans
 * Binding binding. convertForward writes two decimals with dot grouping and comma decimals;
 * convertReverse parses that text back into a BigDecimal of scale 2.
 */
package br.gov.pi.tce.sagres.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.Locale;

import org.jdesktop.beansbinding.Converter;

/**
 * Converte valores monetários entre a entidade (BigDecimal) e o campo de texto (1.234,56).
 */
public class ConverterValor extends Converter<BigDecimal, String> {

    private final DecimalFormat formato = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(new Locale("pt", "BR")));

    public ConverterValor() {
        // Makes parse return a BigDecimal instead of a Double, which the cast in convertReverse
        // needs and which avoids binary rounding.
        formato.setParseBigDecimal(true);
    }

    @Override
    public String convertForward(BigDecimal valor) {
        return valor == null ? "" : formato.format(valor);
    }

    @Override
    public BigDecimal convertReverse(String texto) {
        // Blank or null text maps to null, the reverse of convertForward turning null into "".
        if (texto == null || texto.trim().isEmpty()) {
            return null;
        }
        try {
            // Extra decimals are rounded half-up, e.g. "1.234,567" parses to 1234.567 and becomes
            // 1234.57.
            return ((BigDecimal) formato.parse(texto.trim())).setScale(2, BigDecimal.ROUND_HALF_UP);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Valor inválido: " + texto, e);
        }
    }
}
