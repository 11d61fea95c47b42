package br.gov.pi.tce.sagres.utils;

/**
 * Validações de documentos (dígitos verificadores de CPF e CNPJ).
 */
public final class Utils {

    private Utils() {
    }

    /**
     * @param cpf 11 dígitos, sem pontuação
     * @return true se os dois dígitos verificadores conferem (e os 11 dígitos não são todos iguais)
     */
    public static boolean isCPFValido(String cpf) {
        if (cpf == null || !cpf.matches("\\d{11}") || cpf.chars().distinct().count() == 1) {
            return false;
        }
        return digitoCPF(cpf, 9) == cpf.charAt(9) - '0' && digitoCPF(cpf, 10) == cpf.charAt(10) - '0';
    }

    /** Dígito verificador do CPF calculado sobre os primeiros n dígitos (pesos n+1 .. 2). */
    private static int digitoCPF(String cpf, int n) {
        int soma = 0;
        for (int i = 0; i < n; i++) {
            soma += (cpf.charAt(i) - '0') * (n + 1 - i);
        }
        int resto = soma % 11;
        return resto < 2 ? 0 : 11 - resto;
    }

    /**
     * @param cnpj 14 dígitos, sem pontuação
     * @return true se os dois dígitos verificadores conferem (e os 14 dígitos não são todos iguais)
     */
    public static boolean isCNPJValido(String cnpj) {
        if (cnpj == null || !cnpj.matches("\\d{14}") || cnpj.chars().distinct().count() == 1) {
            return false;
        }
        return digitoCNPJ(cnpj, 12) == cnpj.charAt(12) - '0' && digitoCNPJ(cnpj, 13) == cnpj.charAt(13) - '0';
    }

    /** Dígito verificador do CNPJ calculado sobre os primeiros n dígitos (pesos 2..9 da direita para a esquerda). */
    private static int digitoCNPJ(String cnpj, int n) {
        int soma = 0;
        int peso = 2;
        for (int i = n - 1; i >= 0; i--) {
            soma += (cnpj.charAt(i) - '0') * peso;
            peso = peso == 9 ? 2 : peso + 1;
        }
        int resto = soma % 11;
        return resto < 2 ? 0 : 11 - resto;
    }
}
